/*
 * Action tagged "[Client Configuration] Form Validation" carrying the ClientConfiguration to
 * validate and a topic string.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Form Validation")
public class ClientConfigurationFormValidationAction extends EntityAwareAction<ClientConfiguration> {

    public ClientConfigurationFormValidationAction() {
    }

    public ClientConfigurationFormValidationAction(ClientConfiguration data, String topic) {
        super(data);
        // topic is inherited from the superclass chain, since this class declares no such field.
        this.topic = topic;
    }
}
