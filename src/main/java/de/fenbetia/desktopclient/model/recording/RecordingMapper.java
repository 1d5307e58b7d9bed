/*
 * MapStruct mapper declaration between the desktop Recording model and the shared AbpmRecording
 * domain type. Events and device information are delegated to the listed mappers. The default
 * methods supply the event dispatch and the conversion between InterfaceType and its string key,
 * and the implementation calls them.
 */
package de.fenbetia.desktopclient.model.recording;

import de.fenbetia.dc.bp.domain.AbpmRecording;
import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.dc.commons.api.domain.RecordingEvent;
import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.model.device.DeviceClass;
import de.fenbetia.desktopclient.model.device.DeviceInformationMapper;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper;

import java.util.List;

import org.mapstruct.Context;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

@Mapper(uses = {RecordingEventMapper.class, DeviceInformationMapper.class})
public interface RecordingMapper {

    // The domain's deviceInformation becomes the device, with deviceClass passed as context to the
    // device mapper.
    @Mapping(target = "device", source = "deviceInformation")
    Recording fromDC(AbpmRecording recording, @Context DeviceClass deviceClass);

    default List<de.fenbetia.desktopclient.model.recording.event.RecordingEvent> mapEvents(List<RecordingEvent> events) {
        // Blood pressure measurements need their own mapping; all other events use the generic one
        return events.stream().map(event -> {
            // Pattern switch: a BPMeasurement is routed to its specific fromDC overload and every
            // other event to the generic one. The BPMeasurement case must stay ahead of default.
            switch (event) {
                case BPMeasurement s -> {
                    return RecordingEventMapper.INSTANCE.fromDC(s);
                }
                default -> {
                    return RecordingEventMapper.INSTANCE.fromDC(event);
                }
            }
        }).toList();
    }

    AbpmRecording toDC(Recording recording);

    // A null key maps to null. Any other key is resolved through ValueProvider.INTERFACE_TYPE_MAP.
    default InterfaceType fromDC(String source) {
        if (source == null) {
            return null;
        }

        return ValueProvider.INTERFACE_TYPE_MAP.get(source);
    }


    // Inverse of the string-to-InterfaceType mapping: returns the wrapped key, or null for null.
    default String toDC(InterfaceType value) {
        if (value == null) {
            return null;
        }

        return value.get();
    }
}
