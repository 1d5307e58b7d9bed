/*
 * Bridges a blocking approval callback to the action store. approve keeps only connections whose
 * identifier and system path prefix match a known cable; connectionApproval then parks a future
 * per system path in a shared map, dispatches RequestConnectionApprovalAction and blocks until an
 * effect completes that future. The effects in setup collapse temporary, permanent and
 * multiple-cable rejections into RejectConnectionAction, then complete the matching future with
 * false for a rejection or true for an approval.
 */
package de.fenbetia.desktopclient.cable.effects;

import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.desktopclient.cable.CableState;
import de.fenbetia.desktopclient.cable.actions.ApproveConnectionAction;
import de.fenbetia.desktopclient.cable.actions.MultipleCableConnectedAction;
import de.fenbetia.desktopclient.cable.actions.PermanentlyRejectConnectionAction;
import de.fenbetia.desktopclient.cable.actions.RejectConnectionAction;
import de.fenbetia.desktopclient.cable.actions.RequestConnectionApprovalAction;
import de.fenbetia.desktopclient.cable.actions.TemporarilyRejectConnectionAction;
import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.PostConstruct;
import io.avaje.inject.RequiresBean;
import io.reactivex.rxjava3.core.Observable;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
@RequiresBean(CableState.class)
public class RxConnectionApprovalHandler extends EffectCreator implements IConnectionApprovalHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(RxConnectionApprovalHandler.class);

    /**
     * Known cable identifiers; approve passes only connections whose identifier equals one of
     * these, and the matched definition travels with every action about that connection.
     */
    private static final Set<CablePortDefinition> PORT_DEFINITIONS = Set.of(
            new CablePortDefinition("FT231X USB UART", true),
            new CablePortDefinition("USB-Serial Controller", true),
            new CablePortDefinition("USB-Serial Controller D", true),
            new CablePortDefinition("IEM DEVICE 04041346102375", false)
    );

    /**
     * A system path must start with one of these prefixes, a /dev/cu.usbserial- device node or a
     * \\.\COM device name, to be considered at all.
     */
    public static final Set<String> CABLE_SYSTEM_PORT_PREFIXES = Set.of("/dev/cu.usbserial-", "\\\\.\\COM");

    /**
     * Futures awaiting a decision, keyed by system path; static, so every instance shares them. A
     * completed future stays in the map until the next request for the same path replaces it.
     */
    private static final Map<String, CompletableFuture> pendingApprovals = Collections.synchronizedMap(new HashMap<>());

    @Inject
    public RxConnectionApprovalHandler(Store store) {
        super(store);
    }

    @Override
    @PostConstruct
    public void setup() {
        // Temporary and permanent rejections both become RejectConnectionAction, so the future is
        // completed in one place only.
        createEffect("WHEN TemporarilyReject THEN RejectConnectionAction",
                () -> this.actions$.ofType(TemporarilyRejectConnectionAction.class).map(a -> new RejectConnectionAction(a.getCablePortDefinition(), a.getSystemPath()).followingOn(a)));

        createEffect("WHEN PermanentlyReject THEN RejectConnectionAction",
                () -> this.actions$.ofType(PermanentlyRejectConnectionAction.class).map(a -> new RejectConnectionAction(a.getCablePortDefinition(), a.getSystemPath()).followingOn(a)));

        // A second cable on a stored IEM path is refused through the same RejectConnectionAction
        // path.
        createEffect("WHEN MultipleCableConnectedAction THEN RejectConnectionAction",
                () -> this.actions$.ofType(MultipleCableConnectedAction.class).map(a -> new RejectConnectionAction(a.getCablePortDefinition(), a.getSystemPath()).followingOn(a)));

        createEffect("WHEN RejectConnectionAction THEN resolve pendingApprovals",
                () -> this.actions$.ofType(RejectConnectionAction.class).flatMap(action -> {
                    // For a path with no pending request, getOrDefault yields a throwaway future
                    // and nothing happens; completing an already completed future is a no-op, so a
                    // late decision never flips an earlier one.
                    pendingApprovals.getOrDefault(action.getSystemPath(), new CompletableFuture<>()).complete(false);
                    // The flatMap emits no action, so this effect only completes futures.
                    return Observable.empty();
                }));

        createEffect("WHEN AcceptConnectionAction THEN resolve pendingApprovals",
                () -> this.actions$.ofType(ApproveConnectionAction.class).flatMap(action -> {
                    // Completes the path's future with true, so the caller blocked in
                    // connectionApproval returns true.
                    pendingApprovals.getOrDefault(action.getSystemPath(), new CompletableFuture<>()).complete(true);
                    return Observable.never();
                }));

    }

    /**
     * Prefix test against each allowed prefix; "/dev/cu.usbserial-1410" matches, "/dev/ttyUSB0"
     * does not.
     */
    private boolean matchesSystemPortPath(String systemPortPath) {
        for (String cableSystemPortPrefix : CABLE_SYSTEM_PORT_PREFIXES) {
            if (systemPortPath.startsWith(cableSystemPortPrefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean approve(IConnectionApprovalHandler.ConnectionDescriptor descriptor) {
        // Identifier equality and the path prefix must both hold, and descriptor.getIdentifier()
        // must be non-null because equals is called on it. Set.of iterates in no fixed order, but
        // the four identifiers are distinct, so at most one definition can match.
        final Optional<CablePortDefinition> portDefinition = PORT_DEFINITIONS.stream()
                .filter(def -> descriptor.getIdentifier().equals(def.getIdentifier()) && matchesSystemPortPath(descriptor.getSystemPath()))
                .findFirst();

        // Unrecognized cables are refused at once, and no action is dispatched for them.
        if (!portDefinition.isPresent()) {
            LOGGER.debug("Cable Connection has no valid identifier or port: {} - {}", descriptor.getIdentifier(), descriptor.getSystemPath());
            return false;
        }

        return connectionApproval(descriptor, portDefinition.get());
    }

    /**
     * Blocks the calling thread, with no timeout, until an approve or a reject for this system
     * path completes the future.
     */
    public boolean connectionApproval(IConnectionApprovalHandler.ConnectionDescriptor descriptor, CablePortDefinition cablePortDefinition) {
        final CompletableFuture<Boolean> future = new CompletableFuture<>();
        // The future is registered before the dispatch, so an effect that reacts at once already
        // finds it; a previous pending request for the same path is answered false, releasing its
        // waiting caller.
        final CompletableFuture<?> previous = pendingApprovals.put(descriptor.getSystemPath(), future);
        if (previous != null) {
            ((CompletableFuture<Boolean>) previous).complete(false);
        }
        LOGGER.debug("New Cable Connection pending approval: {} - {}", descriptor.getIdentifier(), descriptor.getSystemPath());
        this.store.dispatch(new RequestConnectionApprovalAction(cablePortDefinition, descriptor.getSystemPath()));
        try {
            // The result is true only when an ApproveConnectionAction for this path completed the
            // future first.
            return future.get();
        } catch (InterruptedException e) {
            LOGGER.error("InterruptedException", e);
            // Restores the interrupt flag before rethrowing, so code further up the call stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            // Raised only if the future was completed exceptionally; it is rethrown unchecked,
            // just like an interruption.
            LOGGER.error("ExecutionException", e);
            throw new RuntimeException(e);
        }
    }
}
