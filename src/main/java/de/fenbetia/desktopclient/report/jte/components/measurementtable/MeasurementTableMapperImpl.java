/*
 * Concrete, memberless subclass following MapStruct's default Impl naming.
 */
package de.fenbetia.desktopclient.report.jte.components.measurementtable;

public class MeasurementTableMapperImpl extends MeasurementTableMapper {
}
