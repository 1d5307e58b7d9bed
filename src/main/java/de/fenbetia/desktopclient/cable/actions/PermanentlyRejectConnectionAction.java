/*
 * Connection action that RxConnectionApprovalHandler maps into a RejectConnectionAction with the
 * same definition and path, chained to it by followingOn.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[BP Cable] Permanently Reject Connection")
public class PermanentlyRejectConnectionAction extends AbstractConnectionAction {

    public PermanentlyRejectConnectionAction() {
    }

    public PermanentlyRejectConnectionAction(CablePortDefinition cablePortDefinition, String systemPath) {
        super(cablePortDefinition, systemPath);
    }
}
