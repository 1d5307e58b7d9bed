/*
 * Turns deposit-box events for ClientConfiguration into store actions. The three
 * DepositEventObserver callbacks push the received configuration into one PublishSubject each, and
 * setup registers one named effect per subject: removals map to ClientConfigurationIsEmptyAction,
 * while additions and updates both go through resolveConflict. That method asks the
 * ConflictResolutionService for a version conflict; with one it dispatches a warning notification
 * straight to the store and yields an update action with notifyUser true, and without one it
 * yields a validation request.
 */
package de.fenbetia.desktopclient.configuration.effects;

import de.fenbetia.depositbox.DepositEventObserver;
import de.fenbetia.depositbox.DepositItem;
import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationIsEmptyAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationUpdateAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationRequestAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationDialogAction;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.SharedAction;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class ClientConfigurationDepositBoxObserverEffects
        extends EffectCreator
        implements DepositEventObserver<ClientConfiguration> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientConfigurationDepositBoxObserverEffects.class);
    /**
     * PublishSubjects replay nothing, so events pushed before an effect subscribes are not
     * delivered to it.
     */
    private final Subject<ClientConfiguration> objectRemoved = PublishSubject.create();
    private final Subject<ClientConfiguration> objectUpdated = PublishSubject.create();
    private final Subject<ClientConfiguration> objectCreated = PublishSubject.create();

    private final ConflictResolutionService conflictResolutionService;

    public ClientConfigurationDepositBoxObserverEffects(Store store,
                                                        ConflictResolutionService conflictResolutionService) {
        super(store);
        this.conflictResolutionService = conflictResolutionService;
    }

    /**
     * Both Optional branches set the reference, so Observable.just never gets null;
     * ifPresentOrElse runs its callback synchronously, which makes result readable right after the
     * call. The AtomicReference is needed because a lambda cannot assign a local variable.
     */
    private Observable<SharedAction> resolveConflict(ClientConfiguration config) {
        AtomicReference<SharedAction> result = new AtomicReference<>();

        conflictResolutionService.popConfigurationVersionConflict()
                                 .ifPresentOrElse(
                                         c -> {
                                             LOGGER.warn("File conflict for {} found. Showing user notification.",
                                                     c.winner());
                                             // The notification is dispatched directly rather than
                                             // returned, so each created or updated event still
                                             // yields exactly one action; the message names the
                                             // parent folder of the winning file, for example
                                             // /data/config for /data/config/client.json.
                                             this.store.dispatch(new NotificationDialogAction(new Notification(
                                                     I18n.$("Version conflict"),
                                                     I18n.$(
                                                             "A record with the same version identifier exists multiple times at path {0}. The most recently modified version has been selected as the leading one.",
                                                             c.winner().toAbsolutePath().getParent().toString()
                                                     ),
                                                     ValueProvider.NOTIFICATION_SEVERITY_MAP.get("warn")
                                             )));

                                             LOGGER.warn("Patching winner {} to new version.", c.winner());
                                             // The configuration from the deposit event, not the
                                             // winner file, is sent on, with notifyUser set to
                                             // true.
                                             result.set(new ClientConfigurationUpdateAction(config, true));
                                         },
                                         () -> result.set(new ClientConfigurationValidationRequestAction(config))
                                 );

        return Observable.just(result.get());
    }

    @Override
    @PostConstruct
    public void setup() {
        // The removed value is ignored; only the fact of removal is reported.
        this.createEffect(
                "ClientConfiguration deleted",
                () -> this.objectRemoved.map(configuration -> new ClientConfigurationIsEmptyAction())
        );

        // flatMap is used because resolveConflict returns an Observable of exactly one action.
        this.createEffect(
                "ClientConfiguration created",
                () -> this.objectCreated.flatMap(this::resolveConflict)
        );

        this.createEffect(
                "ClientConfiguration updated",
                () -> this.objectUpdated.flatMap(this::resolveConflict)
        );
    }

    @Override
    public void onRemoveObject(DepositItem dataItem, ClientConfiguration value) {
        // None of the three callbacks uses the DepositItem argument; only the parsed value is
        // forwarded.
        this.objectRemoved.onNext(value);
    }

    @Override
    public void onUpdateObject(DepositItem dataItem, ClientConfiguration value) {
        this.objectUpdated.onNext(value);
    }

    @Override
    public void onAddObject(DepositItem dataItem, ClientConfiguration value) {
        this.objectCreated.onNext(value);
    }
}
