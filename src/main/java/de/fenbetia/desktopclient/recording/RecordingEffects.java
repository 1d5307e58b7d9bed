/*
 * Registers one effect that, for each RecordingProcessEventAction, passes its event to every
 * injected IRecordingEventProcessor in list order.
 */
package de.fenbetia.desktopclient.recording;

import de.fenbetia.desktopclient.recording.actions.RecordingProcessEventAction;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

@Component
public class RecordingEffects extends EffectCreator {

  private final List<IRecordingEventProcessor> processors;

  public RecordingEffects(Store store, List<IRecordingEventProcessor> processors) {
    super(store);
    this.processors = processors;
  }

  @Override
  @PostConstruct
  public void setup() {
    createEffect("Hand each read recording event to the recording event processors", () -> {
      return actions$.ofType(RecordingProcessEventAction.class)
          .flatMap(action -> {
            processors.forEach(processor -> processor.process(action.getEvent()));
            // The processors run for their side effects only; emitting nothing means the effect
            // dispatches no follow-up action.
            return Observable.empty();
          });
    });
  }
}
