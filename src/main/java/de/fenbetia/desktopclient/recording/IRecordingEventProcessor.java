package de.fenbetia.desktopclient.recording;

import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;

/**
 * Processes each recording event while a recording is read out of a device.
 */
public interface IRecordingEventProcessor {

  void process(RecordingEvent event);
}
