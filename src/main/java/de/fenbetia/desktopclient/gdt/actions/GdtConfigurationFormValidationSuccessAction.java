package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Emitted when the gdt form validation was successful.
 */
@Action("[Gdt] Configuration Form Validation Success")
public class GdtConfigurationFormValidationSuccessAction extends SharedAction {


}
