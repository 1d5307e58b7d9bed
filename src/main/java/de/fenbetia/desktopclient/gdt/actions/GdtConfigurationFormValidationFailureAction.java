/*
 * Shared action carrying the ValidationResult of a failed GDT settings form check in a public
 * field. The field stays null when the action is built with the no-argument constructor.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Triggered when the gdt configuration form validation failed.
 */
@Action("[Gdt] Configuration Form Validation Failure")
public class GdtConfigurationFormValidationFailureAction extends SharedAction {

    public ValidationResult validationResult;

    public GdtConfigurationFormValidationFailureAction() {
    }

    public GdtConfigurationFormValidationFailureAction(ValidationResult validationResult) {
        this.validationResult = validationResult;
    }
}
