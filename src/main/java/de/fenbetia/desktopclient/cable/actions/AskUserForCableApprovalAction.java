/*
 * Connection action CableEffects emits when the port definition makes user approval mandatory and
 * the path is on no stored list.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[BP Cable] Ask User For Cable Approval")
public class AskUserForCableApprovalAction extends AbstractConnectionAction {

    public AskUserForCableApprovalAction() {
    }

    public AskUserForCableApprovalAction(CablePortDefinition cablePortDefinition, String systemPath) {
        super(cablePortDefinition, systemPath);
    }
}
