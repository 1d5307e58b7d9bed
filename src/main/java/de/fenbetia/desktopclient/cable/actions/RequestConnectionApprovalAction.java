/*
 * Connection action dispatched by RxConnectionApprovalHandler.connectionApproval after it
 * registers a pending future; CableEffects answers it with an approve, reject, ask-user or
 * multiple-cable action.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[BP Cable] Request Connection Approval")
public class RequestConnectionApprovalAction extends AbstractConnectionAction {

    public RequestConnectionApprovalAction() {
    }

    public RequestConnectionApprovalAction(CablePortDefinition cablePortDefinition, String systemPath) {
        super(cablePortDefinition, systemPath);
    }
}
