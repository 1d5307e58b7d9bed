package de.fenbetia.desktopclient.cable;

import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.desktopclient.cable.actions.ApproveConnectionAction;
import de.fenbetia.desktopclient.cable.actions.AskUserForCableApprovalAction;
import de.fenbetia.desktopclient.cable.actions.CableConnectedAction;
import de.fenbetia.desktopclient.cable.effects.CableEffects;
import de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler;
import de.fenbetia.desktopclient.cable.reducers.CableConnectionReducer;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CableApprovalTest {

    private final Store store = new Store();
    private final CableState cableState = new CableState(store);
    private final ClientConfigurationState configurationState = new ClientConfigurationState(store);
    private final RxConnectionApprovalHandler handler = new RxConnectionApprovalHandler(store);

    CableApprovalTest() {
        new CableConnectionReducer(store, cableState);
        new CableEffects(store).setup();
        handler.setup();
    }

    private CompletableFuture<Boolean> approve(String path) {
        return CompletableFuture.supplyAsync(() -> handler.approve(new IConnectionApprovalHandler.ConnectionDescriptor<>("FT231X USB UART", path, null)));
    }

    @Test
    void listedPortsAreApprovedUnknownOnesAskTheUserBlacklistedAndSecondCablesAreRefused() throws Exception {
        configurationState.config.getIemCablePorts().add("/dev/cu.usbserial-LISTED");
        configurationState.config.getBlacklistedPorts().add("/dev/cu.usbserial-BLACK");

        assertTrue(approve("/dev/cu.usbserial-LISTED").get(5, TimeUnit.SECONDS));
        assertFalse(approve("/dev/cu.usbserial-BLACK").get(5, TimeUnit.SECONDS));
        assertFalse(approve("/dev/ttyUSB0").get(5, TimeUnit.SECONDS));

        Single<AskUserForCableApprovalAction> asked = store.ofType(AskUserForCableApprovalAction.class).firstOrError().cache();
        asked.subscribe();
        CompletableFuture<Boolean> unknown = approve("/dev/cu.usbserial-NEW");
        AskUserForCableApprovalAction ask = asked.timeout(5, TimeUnit.SECONDS).blockingGet();
        assertFalse(unknown.isDone());
        store.dispatch(new ApproveConnectionAction(ask.getCablePortDefinition(), ask.getSystemPath()));
        assertTrue(unknown.get(5, TimeUnit.SECONDS));

        store.dispatch(new CableConnectedAction("/dev/cu.usbserial-LISTED"));
        assertFalse(approve("/dev/cu.usbserial-OTHER").get(5, TimeUnit.SECONDS));
        assertFalse(approve("/dev/cu.usbserial-LISTED").get(5, TimeUnit.SECONDS));
    }
}
