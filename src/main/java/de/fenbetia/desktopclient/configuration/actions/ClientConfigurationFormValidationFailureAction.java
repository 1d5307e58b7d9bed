/*
 * Action tagged "[Client Configuration] Form Validation Failure" that carries the checked
 * ClientConfiguration together with the ValidationResult produced for it.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Form Validation Failure")
public class ClientConfigurationFormValidationFailureAction extends EntityAwareAction<ClientConfiguration> {

    /**
     * Filled by the two-argument constructor; null when the no-argument constructor is used.
     */
    public ValidationResult validationResult;

    public ClientConfigurationFormValidationFailureAction() {
    }

    public ClientConfigurationFormValidationFailureAction(ClientConfiguration data, ValidationResult validationResult) {
        super(data);
        this.validationResult = validationResult;
    }
}
