/*
 * Implementation with no members of its own; all behaviour comes from the interface's default
 * method.
 */
package de.fenbetia.desktopclient.report.jte.components.measurement;

public class MeasurementPanelMapperImpl implements MeasurementPanelMapper {
}
