/*
 * Connection action that RxConnectionApprovalHandler maps into a RejectConnectionAction with the
 * same definition and path, chained to it by followingOn.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[BP Cable] Temporarily Reject Connection")
public class TemporarilyRejectConnectionAction extends AbstractConnectionAction {

    public TemporarilyRejectConnectionAction() {
    }

    public TemporarilyRejectConnectionAction(CablePortDefinition cablePortDefinition, String systemPath) {
        super(cablePortDefinition, systemPath);
    }

}
