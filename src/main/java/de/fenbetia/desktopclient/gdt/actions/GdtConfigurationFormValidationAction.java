/*
 * Entity-aware action whose entity is the GDT settings form. It passes the settings straight to
 * the EntityAwareAction constructor and keeps no field of its own.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.configuration.FlowGdtSettings;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

/**
 * Triggered to validate the given gdt configuration form settings.
 */
@Action("[Gdt] Configuration Form Validation")
public class GdtConfigurationFormValidationAction extends EntityAwareAction<FlowGdtSettings> {


    public GdtConfigurationFormValidationAction() {
    }

    public GdtConfigurationFormValidationAction(FlowGdtSettings gdtSettings) {
        super(gdtSettings);
    }
}
