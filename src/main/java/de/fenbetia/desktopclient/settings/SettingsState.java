/*
 * Singleton state named Settings whose public fields hold the app version, official release flag,
 * release date, software name and the device calibration interval.
 */
package de.fenbetia.desktopclient.settings;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import jakarta.inject.Named;
import jakarta.inject.Singleton;

import java.time.LocalDate;
import java.time.Period;

@Singleton
@Named("Settings")
public class SettingsState extends State {

    public String appVersion;
    public boolean isOfficialRelease;
    public LocalDate releaseDate;
    public String softwareName;
    public Period abpmDeviceCalibrationInterval;

    public SettingsState(Store store) {
        super(store);
    }
}
