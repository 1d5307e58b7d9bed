/*
 * Store action carrying a port string in a public field; the no-argument constructor leaves port
 * null.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Cable] Disconnected")
public class CableDisconnectedAction extends SharedAction {

    public String port;

    public CableDisconnectedAction() {
    }

    public CableDisconnectedAction(String port) {
        this.port = port;
    }
}
