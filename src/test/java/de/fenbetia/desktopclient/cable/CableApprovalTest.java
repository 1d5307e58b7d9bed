/*
 * Checks how connection approval for measurement cables is decided. The configuration stack is
 * wired and started first, so a live ClientConfiguration exists; then the cable reducer, cable
 * effects and RxConnectionApprovalHandler are attached to the same Store. The handler's approve
 * blocks until an answer is known, so the test runs each call on another thread. Ports in the
 * approved list are accepted, blacklisted ones are refused, and a new port waits for the user. The
 * user's approval is stored in the configuration, and once a cable is connected, no second
 * approval is granted.
 */
package de.fenbetia.desktopclient.cable;

import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.desktopclient.cable.actions.ApproveConnectionAction;
import de.fenbetia.desktopclient.cable.actions.AskUserForCableApprovalAction;
import de.fenbetia.desktopclient.cable.actions.CableConnectedAction;
import de.fenbetia.desktopclient.cable.effects.CableEffects;
import de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler;
import de.fenbetia.desktopclient.cable.reducers.CableConnectionReducer;
import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormShowAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateSuccessAction;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationEffects;
import de.fenbetia.desktopclient.configuration.reducers.ClientConfigurationStateReducer;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.ui.SystemTrayManager;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.desktopclient.util.OSDetector;
import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.core.Single;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CableApprovalTest {

    @TempDir
    Path home;

    private String userHome;
    /**
     * The state objects are built with the shared store in their constructors; the reducers below
     * update them through that store.
     */
    private final Store store = new Store();
    private final CableState cableState = new CableState(store);
    private final ClientConfigurationState configurationState = new ClientConfigurationState(store);
    private final RxConnectionApprovalHandler handler = new RxConnectionApprovalHandler(store);
    private ClientConfigurationRepository repository;

    /**
     * The order matters: user.home is redirected before the repository exists, the reducers and
     * effects are registered before the startup dispatch, and the form-show subscription is opened
     * before dispatching so the action cannot be missed.
     */
    @BeforeEach
    void setUp() {
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        new EntityPermissionState(store);
        new ClientConfigurationStateReducer(store, configurationState);
        ConflictResolutionService conflicts = new ConflictResolutionService();
        ClientConfigurationDepositBoxObserverEffects observer = new ClientConfigurationDepositBoxObserverEffects(store, conflicts);
        repository = new ClientConfigurationRepository(conflicts, observer);
        observer.setup();
        new ClientConfigurationEffects(store, new ClientConfigurationValidator(List.of()), repository,
                new EntityMergeUtils(), new SystemTrayManager(null, null, new OSDetector(), null)).setup();
        var form = store.ofType(ClientConfigurationFormShowAction.class).test();
        store.dispatch(new ApplicationStartupAction());
        // The form show signals that startup has finished and that no stored configuration was
        // found; the cable parts are attached only after that.
        form.awaitCount(1);

        new CableConnectionReducer(store, cableState);
        new CableEffects(store).setup();
        handler.setup();
    }

    @AfterEach
    void tearDown() {
        // The repository is shut down before user.home is restored, while the temporary folder
        // still exists.
        repository.shutdown();
        System.setProperty("user.home", userHome);
    }

    private CompletableFuture<Boolean> approve(String path) {
        // supplyAsync moves the approval call off the test thread, because approve can block while
        // it waits for the user.
        return CompletableFuture.supplyAsync(() -> handler.approve(new IConnectionApprovalHandler.ConnectionDescriptor<>("FT231X USB UART", path, null)));
    }

    @Test
    void listedPortsAreApprovedUnknownOnesAskTheUserBlacklistedAndSecondCablesAreRefused() throws Exception {
        // The lists are changed directly on the configuration state the handler reads, with no
        // update action.
        configurationState.config.getIemCablePorts().add("/dev/cu.usbserial-LISTED");
        configurationState.config.getBlacklistedPorts().add("/dev/cu.usbserial-BLACK");

        assertTrue(approve("/dev/cu.usbserial-LISTED").get(5, TimeUnit.SECONDS));
        assertFalse(approve("/dev/cu.usbserial-BLACK").get(5, TimeUnit.SECONDS));
        // This port is in neither list and is refused too.
        assertFalse(approve("/dev/ttyUSB0").get(5, TimeUnit.SECONDS));

        // The cached subscription is opened before approve is called, so the ask action is
        // recorded even if it is dispatched at once.
        Single<AskUserForCableApprovalAction> asked = store.ofType(AskUserForCableApprovalAction.class).firstOrError().cache();
        asked.subscribe();
        CompletableFuture<Boolean> unknown = approve("/dev/cu.usbserial-NEW");
        AskUserForCableApprovalAction ask = asked.timeout(5, TimeUnit.SECONDS).blockingGet();
        // The approval is still pending at this point; only the user's answer completes it.
        assertFalse(unknown.isDone());
        var stored = store.ofType(ClientConfigurationUpdateSuccessAction.class).test();
        store.dispatch(new ApproveConnectionAction(ask.getCablePortDefinition(), ask.getSystemPath()));
        assertTrue(unknown.get(5, TimeUnit.SECONDS));
        stored.awaitCount(1);
        // The newly approved port is written to the cable list of the stored configuration.
        assertTrue(stored.values().getFirst().getEntity().getIemCablePorts().contains("/dev/cu.usbserial-NEW"));

        // Once a cable is connected, approval is refused for another port and also for the
        // connected port itself.
        store.dispatch(new CableConnectedAction("/dev/cu.usbserial-LISTED"));
        assertFalse(approve("/dev/cu.usbserial-OTHER").get(5, TimeUnit.SECONDS));
        assertFalse(approve("/dev/cu.usbserial-LISTED").get(5, TimeUnit.SECONDS));
    }
}
