/*
 * Keeps the cable part of the shared state in step with dispatched actions. setup registers one
 * handler per action class, and each handler changes the injected CableState in place. Connected
 * and disconnected actions add and remove a port in connectedCables. A reject action records a
 * system path, and a list reset clears those rejected paths again.
 */
package de.fenbetia.desktopclient.cable.reducers;

import de.fenbetia.desktopclient.cable.CableState;
import de.fenbetia.desktopclient.cable.actions.CableConnectedAction;
import de.fenbetia.desktopclient.cable.actions.CableDisconnectedAction;
import de.fenbetia.desktopclient.cable.actions.CableListResetAction;
import de.fenbetia.desktopclient.cable.actions.TemporarilyRejectConnectionAction;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

@Component
public class CableConnectionReducer extends ActionReducer<CableState, Action> {

    public CableConnectionReducer(final Store store, final CableState state) {
        super(store, state);
    }

    @Override
    protected void setup() {

        // The path is stored as given, and nothing here removes it except a CableListResetAction.
        on(TemporarilyRejectConnectionAction.class, (state, action) -> {
            state.temporarilyRejectedCableConnections.add(action.getSystemPath());
        });

        on(CableConnectedAction.class, (state, action) -> {
            state.connectedCables.add(action.port);
        });

        on(CableDisconnectedAction.class, (state, action) -> {
            state.connectedCables.remove(action.port);
        });

        // Removing a collection's own elements from itself empties it. Only the rejected
        // connections are cleared; connectedCables is left as it is.
        on(CableListResetAction.class, (state, action) -> {
            state.temporarilyRejectedCableConnections.removeAll(state.temporarilyRejectedCableConnections);
        });

    }
}
