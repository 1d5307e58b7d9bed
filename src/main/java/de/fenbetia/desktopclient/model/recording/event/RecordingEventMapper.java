/*
 * Converts device-domain events and return codes into the client's persistent event types, and
 * converts return codes back. The default methods hold the branching: fromDC on a generic event
 * switches on its runtime type and sends a BPMeasurement to the BP overload. That overload picks
 * the PWA variant when nested PWA data is present and the plain BP variant otherwise, while the
 * underscore methods do the field copying. INSTANCE is the shared mapper obtained from MapStruct's
 * factory.
 */
package de.fenbetia.desktopclient.model.recording.event;

import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.dc.commons.api.domain.ReturnCode.TYPE;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.model.recording.event.pwa.PwaMeasurementEvent;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

@Mapper
public interface RecordingEventMapper {
    /**
     * A systolic value at or below this marks a measurement invalid.
     */
    int INVALID_MEASUREMENT_VALUE_INDICATOR = 0;
    RecordingEventMapper INSTANCE = Mappers.getMapper(RecordingEventMapper.class);

    default RecordingEvent fromDC(de.fenbetia.dc.commons.api.domain.RecordingEvent event) {
        // The pattern switch has no null case, so a null event makes it throw
        // NullPointerException.
        return switch (event) {
            case BPMeasurement bpMeasurement -> fromDC(bpMeasurement);
            default -> _fromDC(event);
        };
    }

    RecordingEvent _fromDC(de.fenbetia.dc.commons.api.domain.RecordingEvent event);

    default BPMeasurementEvent fromDC(BPMeasurement event) {
        if (event.getPwa() != null) {
            return _pwaFromDC(event);
        }
        return _fromDC(event);
    }

    @Named("measurementValid")
    default boolean measurementValid(BPMeasurement event) {
        // Example: sys null or 0 gives false, while sys 120 gives true.
        if (event.getSys() == null || event.getSys().intValue() <= INVALID_MEASUREMENT_VALUE_INDICATOR) {
            return false;
        }
        return true;
    }
    @Mapping(target = "measurementValid", source = "event", qualifiedByName = "measurementValid")
    BPMeasurementEvent _fromDC(BPMeasurement event);

    // the nested PWA data is flattened into the event
    @Mappings({@Mapping(target = "measurementValid", source = "event", qualifiedByName = "measurementValid"), @Mapping(source = "pwa", target = ".")})
    PwaMeasurementEvent _pwaFromDC(BPMeasurement event);

    ReturnCode fromDC(de.fenbetia.dc.commons.api.domain.ReturnCode value);
    /**
     * Any TYPE constant other than the three named falls to UNDEFINED; each result is the shared
     * instance held in ReturnCode.Type's map.
     */
    default ReturnCode.Type fromDC(TYPE value) {
        return switch (value) {
            case ERROR -> ReturnCode.Type.get(ReturnCode.Type.ERROR);
            case USER_ACTION -> ReturnCode.Type.get(ReturnCode.Type.USER_ACTION);
            case SOFTWARE_ACTION -> ReturnCode.Type.get(ReturnCode.Type.SOFTWARE_ACTION);
            default -> ReturnCode.Type.get(ReturnCode.Type.UNDEFINED);
        };
    }

    de.fenbetia.dc.commons.api.domain.ReturnCode toDC(ReturnCode value);
    default TYPE toDC(ReturnCode.Type value) {
        // valueOf throws IllegalArgumentException when the stored string names no TYPE constant.
        return TYPE.valueOf(value.value);
    }
}
