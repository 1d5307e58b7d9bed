/*
 * Turns repository change callbacks into store actions. The three observer callbacks push the
 * affected job into separate publish subjects, and setup wires each subject into an effect:
 * removals become JobDeleteSuccessAction, while additions and updates go through resolveConflict.
 * That method asks the conflict service for a version conflict; if one is present it dispatches a
 * warning dialog and emits JobPersist for the job, otherwise it emits JobReadSuccess flagged as
 * new or updated.
 */
package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.depositbox.DepositEventObserver;
import de.fenbetia.depositbox.DepositItem;
import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.job.actions.JobDeleteSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobPersist;
import de.fenbetia.desktopclient.job.actions.JobReadSuccess;
import de.fenbetia.desktopclient.model.job.Job;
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
public class JobDepositBoxObserverEffects extends EffectCreator
    implements DepositEventObserver<Job> {

  private static final Logger LOGGER = LoggerFactory.getLogger(JobDepositBoxObserverEffects.class);

  /**
   * Jobs pushed while no effect is subscribed are lost, since a PublishSubject does not replay
   * earlier values.
   */
  private final Subject<Job> objectRemoved = PublishSubject.create();
  private final Subject<Job> objectUpdated = PublishSubject.create();
  private final Subject<Job> objectCreated = PublishSubject.create();

  private final ConflictResolutionService conflictResolutionService;

  public JobDepositBoxObserverEffects(
      final Store store,
      final ConflictResolutionService conflictResolutionService) {

    super(store);
    this.conflictResolutionService = conflictResolutionService;
  }

  private Observable<SharedAction> resolveConflict(final Job job, final boolean isNew) {

    // The AtomicReference lets both lambdas of ifPresentOrElse assign the result; the Optional
    // call runs synchronously, so the value is set before Observable.just reads it.
    AtomicReference<SharedAction> result = new AtomicReference<>();

    // check if an conflict was found
    conflictResolutionService.popJobVersionConflict().ifPresentOrElse(c -> {
      LOGGER.warn("File conflict for {} found. Showing user notification.", c.winner());

      // assemble data for dialog
      String title = I18n.$("Version conflict");
      // The {0} placeholder receives the directory holding the winning file, taken as the parent
      // of its absolute path.
      String message = I18n.$(
          "A record with the same version identifier exists multiple times at path {0}. The most recently modified version has been selected as the leading one.",
          c.winner().toAbsolutePath().getParent().toString()
      );
      var severity = ValueProvider.NOTIFICATION_SEVERITY_MAP.get("warn");
      Notification notification = new Notification(title, message, severity);

      // create action
      store.dispatch(new NotificationDialogAction(notification));

      // patch winner
      LOGGER.warn("Patching winner {} to new version.", c.winner());
      result.set(new JobPersist(job));

    }, () -> {
      result.set(new JobReadSuccess(job.getId(), job, isNew));
    });

    return Observable.just(result.get());
  }

  @PostConstruct
  @Override
  public void setup() {

    // Removals skip the conflict check and map straight to a delete-success action for the removed
    // job.
    createEffect(
        // description
        "Job removed",
        () -> objectRemoved.map(JobDeleteSuccessAction::new));

    createEffect(
        // description
        "Job created",
        () -> objectCreated.flatMap(
            job -> resolveConflict(job, true)
        ));

    createEffect(
        // description
        "Job updated",
        () -> objectUpdated.flatMap(
            job -> resolveConflict(job, false)
        ));
  }

  @Override
  public void onRemoveObject(DepositItem dataItem, Job value) {
    objectRemoved.onNext(value);
  }

  @Override
  public void onUpdateObject(DepositItem dataItem, Job value) {
    objectUpdated.onNext(value);
  }

  @Override
  public void onAddObject(DepositItem dataItem, Job value) {
    objectCreated.onNext(value);
  }
}
