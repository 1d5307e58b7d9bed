package de.fenbetia.desktopclient.report.jte.components.measurement;

import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleTable;

/**
 * Table that provides aggregated measurement information (Total, Valid, Valid %).
 * This class is the renderable part of this panel.
 */
public class MeasurementPanel extends SimpleTable {

}
