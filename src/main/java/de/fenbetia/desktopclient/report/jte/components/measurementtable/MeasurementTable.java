/*
 * Holds the flattened event rows of one measurement table in a public list.
 */
package de.fenbetia.desktopclient.report.jte.components.measurementtable;

import java.util.List;

public class MeasurementTable {
    public List<FlatRecordingEvent> events;
}
