/*
 * Action tagged "[Client Configuration] Update" carrying a ClientConfiguration and a notifyUser
 * flag; the deposit observer effects create it with true after showing a version-conflict
 * notification.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Update")
public class ClientConfigurationUpdateAction extends EntityAwareAction<ClientConfiguration> {
    public Boolean notifyUser;

    public ClientConfigurationUpdateAction() {
    }

    public ClientConfigurationUpdateAction(ClientConfiguration data, Boolean notifyUser) {
        super(data);
        this.notifyUser = notifyUser;
    }
}
