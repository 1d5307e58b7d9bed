/*
 * Connection action CableEffects emits when a cable is already connected and the new path is a
 * stored IEM port; RxConnectionApprovalHandler turns it into a rejection.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[BP Cable] Multiple Cable Connected")
public class MultipleCableConnectedAction extends AbstractConnectionAction {

    public MultipleCableConnectedAction() {
    }

    public MultipleCableConnectedAction(CablePortDefinition cablePortDefinition, String systemPath) {
        super(cablePortDefinition, systemPath);
    }
}
