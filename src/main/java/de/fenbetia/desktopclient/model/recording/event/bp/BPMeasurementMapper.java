/*
 * Declares a MapStruct mapper interface that has no mapping methods yet.
 */
package de.fenbetia.desktopclient.model.recording.event.bp;

import org.mapstruct.Mapper;

@Mapper
public interface BPMeasurementMapper {
}
