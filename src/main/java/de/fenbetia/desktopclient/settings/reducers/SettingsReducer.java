/*
 * Updates the shared settings state for two kinds of actions. An application-properties action
 * fills in the version, official-release flag, release date and software name. A
 * calibration-interval action stores the interval as a parsed period. Each handler changes the
 * state it is given and returns that same object.
 */
package de.fenbetia.desktopclient.settings.reducers;

import de.fenbetia.desktopclient.settings.SettingsState;
import de.fenbetia.desktopclient.settings.actions.ApplicationPropertyChangedAction;
import de.fenbetia.desktopclient.settings.actions.SettingsCalibrationIntervalUpdateAction;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class SettingsReducer extends ActionReducer<SettingsState, Action> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SettingsReducer.class);

    public SettingsReducer(Store store, SettingsState state) {
        super(store, state);
    }

    @Override
    protected void setup() {
        on(ApplicationPropertyChangedAction.class, (state, action) -> {
            final var properties = action.properties;

            final var appVersion = properties.getProperty("app.version");
            if (appVersion != null) {
                // Keeps the text before the last hyphen, so "1.2.3-RELEASE" becomes "1.2.3". The
                // official-release flag is true here because the raw value ends with "RELEASE".
                state.appVersion = appVersion.substring(0, appVersion.lastIndexOf("-"));
                state.isOfficialRelease = appVersion.endsWith("RELEASE");
            }

            final var releaseDate = properties.getProperty("app.release.date");
            if (releaseDate != null) {
                // A malformed date is only logged, so the previous release date stays and the
                // software name is still applied. LocalDate.parse expects ISO year-month-day text.
                try {
                    state.releaseDate = LocalDate.parse(releaseDate);
                } catch (DateTimeParseException e) {
                    LOGGER.error("Could not parse app.release.date", e);
                }
            }

            // This is set even when the property is absent, in which case the name becomes null.
            state.softwareName = properties.getProperty("app.software.name");
            return state;
        });

        on(SettingsCalibrationIntervalUpdateAction.class, (state, action) -> {
            // The string is read as an ISO-8601 period, for example "P6M" for six months.
            state.abpmDeviceCalibrationInterval = Period.parse(action.calibrationInterval);
            return state;
        });
    }
}
