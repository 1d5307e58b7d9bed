/*
 * Turns raw busy/idle change signals from each connected device into DeviceSignaledBusyAction and
 * DeviceSignaledIdleAction, debouncing idle. Signals are grouped by connection UUID so each device
 * is handled independently, and repeats of the same busy value are dropped. switchMap cancels a
 * pending idle timer when busy returns. Example: idle at 0 ms then busy at 300 ms emits only busy;
 * idle with no further change emits idle at 700 ms.
 */
package de.fenbetia.desktopclient.device.effects;

import de.fenbetia.desktopclient.device.actions.DeviceInformationChangeAction;
import de.fenbetia.desktopclient.device.actions.DeviceSignaledBusyAction;
import de.fenbetia.desktopclient.device.actions.DeviceSignaledIdleAction;
import de.fenbetia.desktopclient.model.device.DeviceClass;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class DeviceInformationEffects extends EffectCreator {

    /**
     * Delay in milliseconds that an idle signal must survive without a busy signal before it is
     * emitted.
     */
    public static final int IDLE_DEBOUNCE_MILLIS = 700;

    private final static Logger logger = LoggerFactory.getLogger(DeviceInformationEffects.class);

    private final Scheduler idleDebounceScheduler = Schedulers.computation();

    public DeviceInformationEffects(Store store) {
        super(store);
    }

    @Override
    @PostConstruct
    public void setup() {
        createEffect("Device state debounce", this::createDeviceStateEffect);
    }

    private Observable<Action> createDeviceStateEffect() {
        return actions$.ofType(DeviceInformationChangeAction.class)
                .groupBy(action -> action.connectionUuid)
                .flatMap(stream -> stream
                        .distinctUntilChanged(action -> action.busy)
                        .switchMap(this::routeSignal)
                )
                .map(this::mapToAction);
    }

    // Busy signals pass through at once; idle signals are only emitted after the debounce delay
    private Observable<DeviceInformationChangeAction> routeSignal(DeviceInformationChangeAction action) {
        return action.busy
                ? Observable.just(action)
                : Observable.timer(IDLE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, idleDebounceScheduler).map(__ -> action);
    }

    private Action mapToAction(DeviceInformationChangeAction action) {
        if (action.busy) {
            // Busy actions always carry the device class looked up under this fixed name.
            return new DeviceSignaledBusyAction(action.connectionUuid, DeviceClass.get("Mobil-O-Graph"));
        }

        return new DeviceSignaledIdleAction(action.connectionUuid);
    }
}
