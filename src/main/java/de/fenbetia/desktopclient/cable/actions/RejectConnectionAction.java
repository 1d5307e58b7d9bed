/*
 * Connection action refusing a port; RxConnectionApprovalHandler completes the pending future for
 * its system path with false, releasing the blocked caller.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[BP Cable] Reject Connection")
public class RejectConnectionAction extends AbstractConnectionAction {

    public RejectConnectionAction() {
    }

    public RejectConnectionAction(CablePortDefinition cablePortDefinition, String systemPath) {
        super(cablePortDefinition, systemPath);
    }

}
