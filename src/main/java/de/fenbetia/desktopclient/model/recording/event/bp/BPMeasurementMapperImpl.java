/*
 * Implements BPMeasurementMapper; the interface declares no methods, so there is nothing to
 * implement.
 */
package de.fenbetia.desktopclient.model.recording.event.bp;

public class BPMeasurementMapperImpl implements BPMeasurementMapper {
}
