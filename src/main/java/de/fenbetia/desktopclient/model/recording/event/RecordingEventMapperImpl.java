/*
 * Implements the abstract conversions of RecordingEventMapper by copying fields one by one, and
 * each conversion returns null for null input. The interface's default methods decide which of
 * these runs. These methods in turn call back into the interface's fromDC overloads to convert the
 * embedded return code and its type. The BP and PWA conversions copy the same base and blood
 * pressure fields, and the PWA one also lifts the nested PWA block's ADC bytes, battery and amp
 * onto the event itself.
 */
package de.fenbetia.desktopclient.model.recording.event;

import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.model.recording.event.pwa.PwaMeasurementEvent;

import java.util.Arrays;

public class RecordingEventMapperImpl implements RecordingEventMapper {

    @Override
    public RecordingEvent _fromDC(de.fenbetia.dc.commons.api.domain.RecordingEvent event) {
        if (event == null) {
            return null;
        }

        RecordingEvent recordingEvent = new RecordingEvent();

        // Only the four data fields are copied; id and recording stay null on the new entity.
        recordingEvent.setIndex(event.getIndex());
        recordingEvent.setReturnCode(fromDC(event.getReturnCode()));
        recordingEvent.setVoltage(event.getVoltage());
        recordingEvent.setTimestamp(event.getTimestamp());

        return recordingEvent;
    }

    @Override
    public BPMeasurementEvent _fromDC(BPMeasurement event) {
        if (event == null) {
            return null;
        }

        BPMeasurementEvent bPMeasurementEvent = new BPMeasurementEvent();

        // Validity is derived from sys by the interface's measurementValid rule.
        bPMeasurementEvent.setMeasurementValid(measurementValid(event));
        bPMeasurementEvent.setIndex(event.getIndex());
        bPMeasurementEvent.setReturnCode(fromDC(event.getReturnCode()));
        bPMeasurementEvent.setVoltage(event.getVoltage());
        bPMeasurementEvent.setTimestamp(event.getTimestamp());
        bPMeasurementEvent.setSys(event.getSys());
        bPMeasurementEvent.setDias(event.getDias());
        bPMeasurementEvent.setMap(event.getMap());
        bPMeasurementEvent.setHr(event.getHr());

        return bPMeasurementEvent;
    }

    @Override
    public PwaMeasurementEvent _pwaFromDC(BPMeasurement event) {
        if (event == null) {
            return null;
        }

        PwaMeasurementEvent pwaMeasurementEvent = new PwaMeasurementEvent();

        pwaMeasurementEvent.setMeasurementValid(measurementValid(event));

        // The ADC bytes are copied into a new array, so later changes to the source array do not
        // reach the event; with no bytes the field is left unset.
        byte[] pwaADC1 = eventPwaPwaADC(event);
        if (pwaADC1 != null) {
            pwaMeasurementEvent.setPwaADC(Arrays.copyOf(pwaADC1, pwaADC1.length));
        }
        // These helpers read the nested PWA block null-safely, although fromDC only routes here
        // when that block exists.
        pwaMeasurementEvent.setBattery(eventPwaBattery(event));
        pwaMeasurementEvent.setAmp(eventPwaAmp(event));
        pwaMeasurementEvent.setIndex(event.getIndex());
        pwaMeasurementEvent.setReturnCode(fromDC(event.getReturnCode()));
        pwaMeasurementEvent.setVoltage(event.getVoltage());
        pwaMeasurementEvent.setTimestamp(event.getTimestamp());
        pwaMeasurementEvent.setSys(event.getSys());
        pwaMeasurementEvent.setDias(event.getDias());
        pwaMeasurementEvent.setMap(event.getMap());
        pwaMeasurementEvent.setHr(event.getHr());

        return pwaMeasurementEvent;
    }

    @Override
    public ReturnCode fromDC(de.fenbetia.dc.commons.api.domain.ReturnCode value) {
        if (value == null) {
            return null;
        }

        ReturnCode returnCode = new ReturnCode();

        returnCode.setCode(value.getCode());
        returnCode.setErrorCode(value.getErrorCode());
        returnCode.setDescription(value.getDescription());
        // The type goes through the TYPE switch in the interface, which requires a non-null source
        // type.
        returnCode.setType(fromDC(value.getType()));
        returnCode.setPwaRelated(value.isPwaRelated());
        returnCode.setMeasurementPresent(value.isMeasurementPresent());
        returnCode.setPwaError(value.isPwaError());

        return returnCode;
    }

    @Override
    public de.fenbetia.dc.commons.api.domain.ReturnCode toDC(ReturnCode value) {
        if (value == null) {
            return null;
        }

        de.fenbetia.dc.commons.api.domain.ReturnCode returnCode = new de.fenbetia.dc.commons.api.domain.ReturnCode();

        returnCode.setPwaError(value.isPwaError());
        returnCode.setMeasurementPresent(value.isMeasurementPresent());
        returnCode.setErrorCode(value.getErrorCode());
        returnCode.setPwaRelated(value.isPwaRelated());
        returnCode.setCode(value.getCode());

        return returnCode;
    }

    private byte[] eventPwaPwaADC(BPMeasurement bPMeasurement) {
        BPMeasurement.PWA pwa = bPMeasurement.getPwa();
        if (pwa == null) {
            return null;
        }
        return pwa.getPwaADC();
    }

    private Float eventPwaBattery(BPMeasurement bPMeasurement) {
        BPMeasurement.PWA pwa = bPMeasurement.getPwa();
        if (pwa == null) {
            return null;
        }
        return pwa.getBattery();
    }

    /**
     * Because amp is a primitive int here, a missing PWA block yields 0 rather than null.
     */
    private int eventPwaAmp(BPMeasurement bPMeasurement) {
        BPMeasurement.PWA pwa = bPMeasurement.getPwa();
        if (pwa == null) {
            return 0;
        }
        return pwa.getAmp();
    }
}
