/*
 * Action tagged "[Client Configuration] Update Success" carrying the updated ClientConfiguration,
 * held by the EntityAwareAction superclass, and a notifyUser flag; it implements
 * IEntityPermissionSetUpdateAction for that configuration type.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Update Success")
public class ClientConfigurationUpdateSuccessAction
        extends EntityAwareAction<ClientConfiguration>
        implements IEntityPermissionSetUpdateAction<ClientConfiguration> {

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean notifyUser;

    public ClientConfigurationUpdateSuccessAction() {
    }

    public ClientConfigurationUpdateSuccessAction(ClientConfiguration config, Boolean notifyUser) {
        super(config);
        this.notifyUser = notifyUser;
    }
}
