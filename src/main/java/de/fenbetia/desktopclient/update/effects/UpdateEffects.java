/*
 * Registers four effects on the store's action stream that drive the application update flow. An
 * available-update action starts a download whose outcome becomes a success or failure action. An
 * install action runs the update and emits a failure action only if that run fails. An install
 * failure becomes an error notification, and a changelog action opens the changelog. Each effect
 * calls UpdateService from inside its stream operator.
 */
package de.fenbetia.desktopclient.update.effects;

import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.update.UpdateService;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateAvailableAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateDownloadFailureAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateDownloadSuccessAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateInstallAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateInstallFailureAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateShowChangelogAction;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;

@Component
public class UpdateEffects extends EffectCreator {

    protected final UpdateService updateService;

    public UpdateEffects(Store store, UpdateService updateService) {
        super(store);
        this.updateService = updateService;
    }


    /**
     * Runs after construction, so store and updateService are already set when the effects are
     * created.
     */
    @PostConstruct
    @Override
    public void setup() {
        createEffect(
                "Download update",
                () -> actions$
                        .ofType(ApplicationUpdateAvailableAction.class)
                        .map(action -> {
                            // A true return means success; criticality is read only after the
                            // download and travels in the success action.
                            if (updateService.download()) {
                                final boolean criticalUpdate = updateService.isCriticalUpdate();
                                return new ApplicationUpdateDownloadSuccessAction(criticalUpdate);
                            }
                            return new ApplicationUpdateDownloadFailureAction();
                        }));
        createEffect(
                "Install update",
                () -> actions$
                        .ofType(ApplicationUpdateInstallAction.class)
                        .flatMap(action -> {
                            // flatMap is used instead of map so a successful run can emit nothing:
                            // Observable.never() yields no action, and a false return emits
                            // exactly one failure action.
                            if (!updateService.executeUpdate()) {
                                return Observable.just(new ApplicationUpdateInstallFailureAction());
                            }
                            return Observable.never();
                        }));
        createEffect(
                "Installation failed",
                () -> actions$
                        .ofType(ApplicationUpdateInstallFailureAction.class)
                        .map(action -> new NotificationAction(new Notification(I18n.$("Installation of Update failed."), "error"))));
        createEffect(
                "Show changelog",
                () -> actions$
                        .ofType(ApplicationUpdateShowChangelogAction.class)
                        .flatMap(action -> {
                            // The call is made only for its side effect; Observable.never() keeps
                            // this effect from emitting any action.
                            updateService.showChangelog();
                            return Observable.never();
                        })
        );
    }
}
