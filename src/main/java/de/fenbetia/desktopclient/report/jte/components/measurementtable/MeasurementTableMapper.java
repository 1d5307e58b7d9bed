/*
 * Turns a job's recording events into the rows of a report measurement table. toReport passes
 * every event of the recording to mapList, which converts each one through map, numbers the valid
 * measurements in list order with a counter shared across the stream, and sets systolic and
 * diastolic above-limit flags from each row's limits. map sends BPMeasurementEvent instances to
 * the blood-pressure overload of FlatRecordingEventMapper and all other events to its general
 * overload.
 */
package de.fenbetia.desktopclient.report.jte.components.measurementtable;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class MeasurementTableMapper {

    public MeasurementTable toReport(Job job) {
        MeasurementTable measurementTable = new MeasurementTable();
        // The exam settings are cast to AbpmExamSettings, so a job carrying another settings type
        // throws ClassCastException here.
        measurementTable.events = mapList(
                job.getRecording().getEvents(),
                job.getRecording(),
                (AbpmExamSettings) job.getExamSettings()
        );

        return measurementTable;
    }

    private List<FlatRecordingEvent> mapList(List<? extends RecordingEvent> events, Recording recording, AbpmExamSettings examSettings) {
        // An AtomicInteger is used because the lambda cannot reassign a local int; it counts valid
        // rows seen so far, so valid, invalid, valid events get indices 1, unset, 2.
        AtomicInteger activeMeasurementIndex = new AtomicInteger(0);
        return IntStream.range(0, events.size())
                .mapToObj(i -> {
                    FlatRecordingEvent event = map(events.get(i), recording, examSettings);
                    if (event.isMeasurementValid()) {
                        event.setActiveMeasurementIndex(activeMeasurementIndex.incrementAndGet());
                    }
                    // Rows without limits keep both above-limit flags unset.
                    if (event.getLimits() != null) {
                        event.setSysAboveLimit(event.getLimits().sysAboveLimit(event.getSys()));
                        event.setDiaAboveLimit(event.getLimits().diaAboveLimit(event.getDias()));
                    }
                    return event;
                })
                .toList();
    }

    public FlatRecordingEvent map(RecordingEvent event, Recording recording, AbpmExamSettings examSettings) {
        // The mapper instance is fetched from MapStruct's factory on every call.
        FlatRecordingEventMapper bpMapper = Mappers.getMapper(FlatRecordingEventMapper.class);
        // The pattern match makes Java pick the BPMeasurementEvent overload at compile time;
        // without it every event would use the general overload.
        if (event instanceof BPMeasurementEvent bp) {
            return bpMapper.map(bp, recording, examSettings);
        } else {
            return bpMapper.map(event, recording, examSettings);
        }
    }
}
