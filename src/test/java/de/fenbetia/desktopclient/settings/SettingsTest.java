/*
 * Tests settings on a Store with SettingsState, its reducer and the startup effect. One test
 * dispatches the startup action and checks the property values loaded into the state; the other
 * dispatches a calibration interval update and checks the parsed period.
 */
package de.fenbetia.desktopclient.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.settings.actions.ApplicationPropertyChangedAction;
import de.fenbetia.desktopclient.settings.actions.SettingsCalibrationIntervalUpdateAction;
import de.fenbetia.desktopclient.settings.effects.SettingsStartupEffect;
import de.fenbetia.desktopclient.settings.reducers.SettingsReducer;
import de.fenbetia.desktopclient.util.OSDetector;
import de.fenbetia.rx.store.Store;

import java.time.LocalDate;
import java.time.Period;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {

    private Store store;
    private SettingsState state;

    @BeforeEach
    void setUp() {
        store = new Store();
        state = new SettingsState(store);
        new SettingsReducer(store, state);
        new SettingsStartupEffect(store, new OSDetector()).setup();
    }

    @Test
    void startupLoadsTheApplicationPropertiesIntoTheSettings() {
        // The test observer subscribes before the dispatch, so the property-change action cannot
        // be missed.
        var changed = store.ofType(ApplicationPropertyChangedAction.class).test();

        store.dispatch(new ApplicationStartupAction());

        // Waits for exactly one change action before reading the state.
        changed.awaitCount(1).assertValueCount(1);
        assertEquals("1.0.0", state.appVersion);
        assertFalse(state.isOfficialRelease);
        assertEquals(LocalDate.parse("2026-01-01"), state.releaseDate);
        assertEquals("Flow", state.softwareName);
    }

    @Test
    void calibrationIntervalUpdateSetsThePeriod() {
        var action = new SettingsCalibrationIntervalUpdateAction();
        // An ISO-8601 period string meaning two years.
        action.calibrationInterval = "P2Y";

        store.dispatch(action);

        // Read right after the dispatch without waiting, so this expects the reducer to update the
        // state during the dispatch.
        assertEquals(Period.ofYears(2), state.abpmDeviceCalibrationInterval);
    }
}
