/*
 * Shared action carrying the calibration interval as text; the no-argument constructor leaves the
 * public field null until it is assigned.
 */
package de.fenbetia.desktopclient.settings.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Settings] Calibration Interval Update")
public class SettingsCalibrationIntervalUpdateAction extends SharedAction {

    /**
     * ISO-8601 period, e.g. {@code P2Y}.
     */
    public String calibrationInterval;

    public SettingsCalibrationIntervalUpdateAction() {
    }
}
