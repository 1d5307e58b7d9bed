/*
 * Connection action accepting the port at systemPath; RxConnectionApprovalHandler completes that
 * path's pending future with true when it sees one.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[BP Cable] Approve Connection")
public class ApproveConnectionAction extends AbstractConnectionAction {

    public ApproveConnectionAction() {
    }

    public ApproveConnectionAction(CablePortDefinition cablePortDefinition, String systemPath) {
        super(cablePortDefinition, systemPath);
    }
}
