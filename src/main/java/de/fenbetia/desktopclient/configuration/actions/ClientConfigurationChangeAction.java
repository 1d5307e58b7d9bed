/*
 * Action tagged "[Client Configuration] Change" that carries a ClientConfiguration, handed to the
 * EntityAwareAction superclass, plus the list of changed field names and a user-notification flag.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

import java.util.List;

@Action("[Client Configuration] Change")
public class ClientConfigurationChangeAction extends EntityAwareAction<ClientConfiguration> {

    private List<String> fields;
    public Boolean notifyUser;

    /**
     * Leaves fields and notifyUser null; the three-argument constructor sets both of them as well
     * as the configuration.
     */
    public ClientConfigurationChangeAction() {
    }

    public ClientConfigurationChangeAction(List<String> fields, ClientConfiguration config, Boolean notifyUser) {
        super(config);
        this.fields = fields;
        this.notifyUser = notifyUser;
    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }
}
