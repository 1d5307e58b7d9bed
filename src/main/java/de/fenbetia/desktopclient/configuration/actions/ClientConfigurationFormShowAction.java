/*
 * Action tagged "[Client Configuration] Form Show" that pairs a ClientConfiguration, stored by the
 * EntityAwareAction superclass, with the DialogConfig to show it in; it also implements
 * IEntityPermissionSetUpdateAction for that configuration type.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.dialogs.DialogConfig;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Client Configuration] Form Show")
public class ClientConfigurationFormShowAction
        extends EntityAwareAction<ClientConfiguration>
        implements IEntityPermissionSetUpdateAction<ClientConfiguration> {

    public DialogConfig dialogConfig;

    /**
     * Leaves dialogConfig null and passes no configuration to the superclass.
     */
    public ClientConfigurationFormShowAction() {
    }

    public ClientConfigurationFormShowAction(ClientConfiguration config, DialogConfig dialogConfig) {
        super(config);
        this.dialogConfig = dialogConfig;
    }
}
