/*
 * Turns connection approval requests into decision actions and empties the stored cable port lists
 * on reset. Both effects pair each action with the latest CableState and ClientConfigurationState
 * through withLatestFrom, so an action arriving before those state streams have emitted is dropped
 * rather than queued. Each decision is chained to its request with followingOn, and
 * RxConnectionApprovalHandler completes the waiting future once the decision resolves to an
 * approve or a reject.
 */
package de.fenbetia.desktopclient.cable.effects;

import de.fenbetia.desktopclient.cable.CableState;
import de.fenbetia.desktopclient.cable.actions.ApproveConnectionAction;
import de.fenbetia.desktopclient.cable.actions.AskUserForCableApprovalAction;
import de.fenbetia.desktopclient.cable.actions.CableListResetAction;
import de.fenbetia.desktopclient.cable.actions.MultipleCableConnectedAction;
import de.fenbetia.desktopclient.cable.actions.RejectConnectionAction;
import de.fenbetia.desktopclient.cable.actions.RequestConnectionApprovalAction;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import jakarta.inject.Singleton;

import java.util.HashSet;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

@Singleton
public class CableEffects extends EffectCreator {

    public CableEffects(Store store) {
        super(store);
    }

    /**
     * Runs after construction because of the PostConstruct annotation; each createEffect call
     * registers one named action stream.
     */
    @Override
    @PostConstruct
    public void setup() {
        createEffect("handle connection request", () -> {

            Observable<CableState> cableState$ = store.select(new StateSelector<>(CableState.class));
            Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));

            return this.actions$.ofType(RequestConnectionApprovalAction.class)
                    .withLatestFrom(cableState$, clientConfigurationState$, Triple::of)
                    .map(data -> {

                        final RequestConnectionApprovalAction action = data.getLeft();
                        final CableState cableState = data.getMiddle();
                        final ClientConfigurationState clientConfigurationState = data.getRight();
                        final ClientConfiguration clientConfiguration = clientConfigurationState.config;
                        final String systemPath = action.getSystemPath();

                        // With any cable already connected, a second one is never approved: a
                        // stored IEM path yields MultipleCableConnectedAction, any other path a
                        // plain rejection. For example, with connectedCables holding one entry and
                        // the request path listed in iemCablePorts, the result is
                        // MultipleCableConnectedAction.
                        if (cableState.connectedCables.size() >= 1) {
                            if (clientConfiguration.getIemCablePorts().contains(systemPath)) {
                                return new MultipleCableConnectedAction(action.getCablePortDefinition(), systemPath)
                                        .followingOn(action);
                            } else {
                                return new RejectConnectionAction(action.getCablePortDefinition(), action.getSystemPath())
                                        .followingOn(action);
                            }
                        }

                        // Blacklisted or temporarily rejected paths are refused before the IEM
                        // list is consulted, so a path that is on both the blacklist and the IEM
                        // list is rejected.
                        if (clientConfiguration.getBlacklistedPorts().contains(systemPath) || cableState.temporarilyRejectedCableConnections.contains(systemPath))
                            return new RejectConnectionAction(action.getCablePortDefinition(), action.getSystemPath())
                                    .followingOn(action);

                        // Paths already stored as IEM cable ports are approved without asking,
                        // even when their definition demands user approval.
                        if (clientConfiguration.getIemCablePorts().contains(systemPath))
                            return new ApproveConnectionAction(action.getCablePortDefinition(), action.getSystemPath())
                                    .followingOn(action);

                        // Reached only for a path on no list: a definition with mandatory approval
                        // asks the user, and any other definition falls through to a direct
                        // approval below.
                        if (action.getCablePortDefinition().isUserApprovalMandatory())
                            return new AskUserForCableApprovalAction(action.getCablePortDefinition(), action.getSystemPath())
                                    .followingOn(action);

                        return new ApproveConnectionAction(action.getCablePortDefinition(), action.getSystemPath())
                                .followingOn(action);
                    });
        });

        createEffect("Reset cable list", () -> {

            BehaviorSubject<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));

            return this.actions$.ofType(CableListResetAction.class)
                    .withLatestFrom(clientConfigurationState$, Pair::of)
                    .map(dataPair -> {
                        // The configuration object taken from state is emptied in place before
                        // being wrapped, so every holder of that same instance sees the empty sets
                        // even before the update action is handled.
                        final ClientConfiguration config = dataPair.getRight().config;
                        config.setBlacklistedPorts(new HashSet<>());
                        config.setIemCablePorts(new HashSet<>());

                        ClientConfigurationUpdateAction clientConfigurationUpdateAction = new ClientConfigurationUpdateAction(config, true);
                        // The topic is derived from the reset action's topic; a reset with topic
                        // "abc" produces the update topic "resetCableList-abc", tying the update
                        // to that reset.
                        clientConfigurationUpdateAction.topic = "resetCableList-" + dataPair.getLeft().topic;
                        return clientConfigurationUpdateAction;
                    });
        });
    }
}
