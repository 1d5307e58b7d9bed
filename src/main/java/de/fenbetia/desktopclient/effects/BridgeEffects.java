/*
 * Forwards each outgoing SharedAction from the store's action stream to the ApplicationConnector.
 * Actions flagged incoming are filtered out so they are not dispatched again. The effect is
 * registered in setup, which the injector runs after construction, so the subscription exists from
 * then on.
 */
package de.fenbetia.desktopclient.effects;

import de.fenbetia.desktopclient.ui.application.ApplicationConnector;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.SharedAction;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;

@Component
public class BridgeEffects extends EffectCreator {

  private final ApplicationConnector connector;

  public BridgeEffects(final Store store,
                       final ApplicationConnector connector) {
    super(store);
    this.connector = connector;
  }

  @Override
  @PostConstruct
  public void setup() {

    createEffect("Dispatch ApplicationAction via ApplicationConnector",
        () -> {
          actions$.ofType(SharedAction.class)
              .filter(applicationAction -> !applicationAction.incoming)
              .subscribe(connector::dispatch);

          // The forwarding happens in the side subscription above. Returning a stream that never
          // emits means this effect adds no actions of its own.
          return Observable.never();
        });

  }
}
