/*
 * Action tagged "[Client Configuration] Validation Failure" that pairs a ClientConfiguration,
 * stored by the superclass, with a ValidationResult; it implements
 * IEntityPermissionSetUpdateAction for that configuration type.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Validation Failure")
public class ClientConfigurationValidationFailureAction
        extends EntityAwareAction<ClientConfiguration>
        implements IEntityPermissionSetUpdateAction<ClientConfiguration> {

    /**
     * Named data but holds the ValidationResult; the configuration itself is reached through the
     * superclass, not through this field.
     */
    public ValidationResult data;

    public ClientConfigurationValidationFailureAction() {
    }

    public ClientConfigurationValidationFailureAction(ClientConfiguration config, ValidationResult data) {
        super(config);
        this.data = data;
    }
}
