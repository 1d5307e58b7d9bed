/*
 * Store action carrying a port string in a public field; the no-argument constructor leaves port
 * null.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Cable] Connected")
public class CableConnectedAction extends SharedAction {

    public String port;

    public CableConnectedAction() {
    }

    public CableConnectedAction(String port) {
        this.port = port;
    }
}
