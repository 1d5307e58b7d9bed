/*
 * Registers an effect that, for each application startup action, logs the detected operating
 * system, reads flow.properties anew and emits an ApplicationPropertyChangedAction chained to that
 * startup action.
 */
package de.fenbetia.desktopclient.settings.effects;

import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.settings.actions.ApplicationPropertyChangedAction;
import de.fenbetia.desktopclient.util.OSDetector;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class SettingsStartupEffect extends EffectCreator {
    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsStartupEffect.class);

    private final OSDetector osDetector;

    public SettingsStartupEffect(Store store, OSDetector osDetector) {
        super(store);
        this.osDetector = osDetector;
    }

    @Override
    @PostConstruct
    public void setup() {
        createEffect(
                "Load settings on startup",
                () -> actions$.ofType(ApplicationStartupAction.class)
                        .flatMap(action -> {
                            LOGGER.info("Starting on {}", osDetector.get());
                            try {
                                // A new properties object is loaded here rather than taken from
                                // ApplicationPropertiesProvider, so the action carries what the
                                // resource holds at startup.
                                return Observable.just(new ApplicationPropertyChangedAction(
                                        ApplicationPropertiesProvider.loadApplicationProperties("flow.properties")
                                ).followingOn(action));
                            } catch (IOException e) {
                                LOGGER.error("Could not load the application properties", e);
                                // Observable.never emits nothing and never completes, so a failed
                                // load dispatches no action and the error shows only in the log.
                                return Observable.never();
                            }
                        })
        );
    }
}
