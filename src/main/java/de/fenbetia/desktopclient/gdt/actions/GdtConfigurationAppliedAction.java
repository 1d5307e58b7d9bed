/*
 * Shared action carrying the applied GDT settings. The one-argument constructor sets them at once,
 * while the no-argument constructor leaves them null until setGdtSettings is called.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.configuration.FlowGdtSettings;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Triggered when the gdt configuration was applied.
 */
@Action("[Gdt] Configuration Applied")
public class GdtConfigurationAppliedAction extends SharedAction {

    private FlowGdtSettings gdtSettings;


    public GdtConfigurationAppliedAction() {
    }

    public GdtConfigurationAppliedAction(FlowGdtSettings gdtSettings) {
        this.gdtSettings = gdtSettings;
    }

    public FlowGdtSettings getGdtSettings() {
        return gdtSettings;
    }

    public void setGdtSettings(FlowGdtSettings gdtSettings) {
        this.gdtSettings = gdtSettings;
    }
}
