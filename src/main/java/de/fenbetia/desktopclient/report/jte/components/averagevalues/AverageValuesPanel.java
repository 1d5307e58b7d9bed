package de.fenbetia.desktopclient.report.jte.components.averagevalues;

import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleTable;

/**
 * Table display test report panel AverageValuesPanel.
 * <p>
 * This holds the average values of all sorts in the report
 * (systole, diastole, pulse pressure, heart rate, MAP).
 */
public class AverageValuesPanel extends SimpleTable {

}
