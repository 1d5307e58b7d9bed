/*
 * Action tagged "[Client Configuration] Validation Request" carrying only the ClientConfiguration
 * to validate; the deposit observer effects emit it for a created or updated configuration when no
 * version conflict is found.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Validation Request")
public class ClientConfigurationValidationRequestAction extends EntityAwareAction<ClientConfiguration> {
    public ClientConfigurationValidationRequestAction() {
    }

    public ClientConfigurationValidationRequestAction(ClientConfiguration clientConfiguration) {
        super(clientConfiguration);
    }
}
