/*
 * Converts recordings between the desktop client's Recording model and the AbpmRecording domain
 * object, in both directions. fromDC builds a Recording from device information, import
 * timestamps, connection type and events, using the device mapper and the fromDC and mapEvents
 * overloads. toDC copies timestamps and connection type back and converts each event through
 * recordingEventToRecordingEvent. That method picks the domain class by event subtype and fills
 * the blood-pressure and PWA fields. A null recording, list or event maps to null at each level.
 */
package de.fenbetia.desktopclient.model.recording;

import de.fenbetia.dc.bp.domain.AbpmRecording;
import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.dc.commons.api.domain.RecordingEvent;
import de.fenbetia.desktopclient.model.device.DeviceClass;
import de.fenbetia.desktopclient.model.device.DeviceInformationMapper;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.model.recording.event.pwa.PwaMeasurementEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.mapstruct.factory.Mappers;

public class RecordingMapperImpl implements RecordingMapper {

    /**
     * Used only to translate each event's return code into its domain form.
     */
    private final RecordingEventMapper recordingEventMapper = RecordingEventMapper.INSTANCE;

    /**
     * Obtained from the MapStruct factory and used by fromDC to build the device from the
     * recording's device information plus the caller's device class.
     */
    private final DeviceInformationMapper deviceInformationMapper = Mappers.getMapper(DeviceInformationMapper.class);

    @Override
    public Recording fromDC(AbpmRecording recording, DeviceClass deviceClass) {
        if (recording == null) {
            return null;
        }

        Recording recording1 = new Recording();

        recording1.setDevice(this.deviceInformationMapper.deviceFromDC(recording.getDeviceInformation(), deviceClass));
        recording1.setImportedAt(recording.getImportedAt());
        recording1.setImportFinishedAt(recording.getImportFinishedAt());
        recording1.setConnectionType(this.fromDC(recording.getConnectionType()));
        recording1.setEvents(this.mapEvents(recording.getEvents()));

        return recording1;
    }

    @Override
    public AbpmRecording toDC(Recording recording) {
        if (recording == null) {
            return null;
        }

        AbpmRecording abpmRecording = new AbpmRecording();

        abpmRecording.setEvents(recordingEventListToRecordingEventList(recording.getEvents()));
        abpmRecording.setImportedAt(recording.getImportedAt());
        abpmRecording.setConnectionType(toDC(recording.getConnectionType()));
        abpmRecording.setImportFinishedAt(recording.getImportFinishedAt());

        return abpmRecording;
    }

    protected RecordingEvent recordingEventToRecordingEvent(de.fenbetia.desktopclient.model.recording.event.RecordingEvent recordingEvent) {
        if (recordingEvent == null) {
            return null;
        }

        // BPMeasurementEvent, including its PwaMeasurementEvent subtype, becomes a BPMeasurement,
        // and any other event becomes a plain RecordingEvent. The shared fields below are then set
        // on whichever object was chosen.
        RecordingEvent recordingEvent1 = recordingEvent instanceof BPMeasurementEvent bPMeasurementEvent ? bPMeasurementEventToBPMeasurement(bPMeasurementEvent) : new RecordingEvent();

        recordingEvent1.setReturnCode(this.recordingEventMapper.toDC(recordingEvent.getReturnCode()));
        recordingEvent1.setVoltage(recordingEvent.getVoltage());
        recordingEvent1.setTimestamp(recordingEvent.getTimestamp());
        recordingEvent1.setIndex(recordingEvent.getIndex());

        return recordingEvent1;
    }

    protected BPMeasurement bPMeasurementEventToBPMeasurement(BPMeasurementEvent bPMeasurementEvent) {
        BPMeasurement bPMeasurement = new BPMeasurement();

        bPMeasurement.setSys(bPMeasurementEvent.getSys());
        bPMeasurement.setDias(bPMeasurementEvent.getDias());
        bPMeasurement.setMap(bPMeasurementEvent.getMap());
        bPMeasurement.setHr(bPMeasurementEvent.getHr());
        // PWA data is attached only for PWA events, so a plain blood-pressure event leaves pwa
        // unset.
        if (bPMeasurementEvent instanceof PwaMeasurementEvent pwaMeasurementEvent) {
            BPMeasurement.PWA pWA = new BPMeasurement.PWA();

            byte[] pwaADC = pwaMeasurementEvent.getPwaADC();
            if (pwaADC != null) {
                // Copying gives the domain object its own array, so later writes to the event's
                // array do not reach it.
                pWA.setPwaADC(Arrays.copyOf(pwaADC, pwaADC.length));
            }
            // Battery is skipped when absent, so the PWA object keeps its own default.
            if (pwaMeasurementEvent.getBattery() != null) {
                pWA.setBattery(pwaMeasurementEvent.getBattery());
            }
            pWA.setAmp(pwaMeasurementEvent.getAmp());
            bPMeasurement.setPwa(pWA);
        }

        return bPMeasurement;
    }

    protected List<RecordingEvent> recordingEventListToRecordingEventList(List<de.fenbetia.desktopclient.model.recording.event.RecordingEvent> list) {
        if (list == null) {
            return null;
        }

        // Keeps the input order and size, and a null element stays a null entry.
        List<RecordingEvent> list1 = new ArrayList<>(list.size());
        for (de.fenbetia.desktopclient.model.recording.event.RecordingEvent recordingEvent : list) {
            list1.add(recordingEventToRecordingEvent(recordingEvent));
        }

        return list1;
    }
}
