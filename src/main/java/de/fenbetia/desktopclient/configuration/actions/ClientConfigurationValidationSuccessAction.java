/*
 * Action tagged "[Client Configuration] Validation Success" carrying the validated
 * ClientConfiguration through the EntityAwareAction superclass and implementing
 * IEntityPermissionSetUpdateAction for it; unlike the failure action, it holds no
 * ValidationResult.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Validation Success")
public class ClientConfigurationValidationSuccessAction
        extends EntityAwareAction<ClientConfiguration>
        implements IEntityPermissionSetUpdateAction<ClientConfiguration> {

    public ClientConfigurationValidationSuccessAction() {
    }

    public ClientConfigurationValidationSuccessAction(ClientConfiguration config) {
        super(config);
    }
}
