/*
 * Turns each EffectExceptionAction on the store's action stream into a NotificationDialogAction
 * carrying a translated generic error message of type "error". The effect is registered in setup,
 * which the injector runs after construction. Each notification is chained to the failing action
 * through followingOn.
 */
package de.fenbetia.desktopclient.effects;

import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationDialogAction;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.effects.EffectExceptionAction;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;

@Component
public class ExceptionEffects extends EffectCreator {

  public ExceptionEffects(final Store store) {
    super(store);
  }

  @Override
  @PostConstruct
  public void setup() {

    createEffect("uncaught exception in effect",
        () -> actions$.ofType(EffectExceptionAction.class).map(action -> new NotificationDialogAction(new Notification(
                I18n.$("An unexpected error has occurred. If the problem persists please contact the IEM technical support for assistance."),
                "error"))
            .followingOn(action)));
  }
}
