/*
 * Shared action wrapping one recording event, which RecordingEffects hands to the recording event
 * processors.
 */
package de.fenbetia.desktopclient.recording.actions;

import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Recording] Process Event")
public class RecordingProcessEventAction extends SharedAction {

  private RecordingEvent event;

  /**
   * The event stays null until it is set.
   */
  public RecordingProcessEventAction() {}

  public RecordingProcessEventAction(final RecordingEvent event) {
    this.event = event;
  }

  public RecordingEvent getEvent() {
    return event;
  }

  public void setEvent(final RecordingEvent event) {
    this.event = event;
  }
}
