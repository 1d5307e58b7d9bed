/*
 * Removes old jobs from the store on a daily schedule. The first
 * JobDepositBoxInitializeSuccessAction starts a timer that fires immediately and then every 24
 * hours on the IO scheduler, dispatching a JobScheduledCleanupAction for each tick. A second
 * effect pairs each such action with the latest JobState, picks the jobs that are hidden or in the
 * completed stage and whose stage-change date is older than the reducer's lifetime in days, and
 * emits one JobDeleteAction per picked job.
 */
package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.JobDeleteAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobScheduledCleanupAction;
import de.fenbetia.desktopclient.job.reducers.JobStateReducer;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class JobCleanupEffects extends EffectCreator {

  private static final Logger LOGGER = LoggerFactory.getLogger(JobCleanupEffects.class);

  /**
   * Initializes this Service.
   *
   * @param store the Store
   */
  public JobCleanupEffects(Store store) {
    super(store);
  }

  @PostConstruct
  @Override
  public void setup() {

    // Each tick is mapped to Observable.never(), so this effect itself emits no actions; ticks
    // reach the store only through the doOnNext dispatch, and take(1) keeps a later initialization
    // from starting a second timer.
    createEffect(
        // description
        "DepositBoxInitializeSuccessAction -> Delete old Jobs and do it again every 24h",
        () -> actions$
            // listen for databaseReady
            .ofType(JobDepositBoxInitializeSuccessAction.class)
            // only needs to run once
            .take(1)
            // start the cleanup timer
            .flatMap(action -> Observable.interval(0, 24, TimeUnit.HOURS)
                .map(tick -> new JobScheduledCleanupAction(tick))
                // create suspended observable to merge
                // dispatch new action
                .doOnNext(store::dispatch).subscribeOn(Schedulers.io()))
            // merge observables to continue listening
            .flatMap(ignored -> Observable.never()));

    createEffect(
        // description
        "Cleanup Jobs on ScheduledCleanupAction",
        () -> {
          // select state
          BehaviorSubject<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));

          // withLatestFrom only emits once jobState$ has produced a value; cleanup actions
          // arriving before that are dropped without any delete.
          return actions$.ofType(JobScheduledCleanupAction.class)
              .withLatestFrom(jobState$, Pair::of)
              .flatMap(data -> {
                JobScheduledCleanupAction action = data.getLeft();
                JobState state = data.getRight();

                LOGGER.debug("Deleting old Jobs called {} times", action.getExecutionCount() + 1);

                // Jobs are collected first and turned into delete actions afterwards, so an empty
                // list yields an empty observable and no deletes.
                List<Job> toDelete = new ArrayList<>();

                for (Job job : state.getEntities()) {
                  if (shouldBeDeleted(job)) {
                    LOGGER.info("Delete old job {}", job.getId());
                    toDelete.add(job);
                  }
                }

                return Observable.fromIterable(
                    toDelete.stream().map(JobDeleteAction::new).toList());
              });
        });
  }

  /**
   * Example: a hidden job whose stage changed 40 days ago is deleted when JOB_LIFE_TIME_IN_DAYS is
   * below 40; a visible job outside the completed stage is kept regardless of age.
   */
  public boolean shouldBeDeleted(final Job job) {

    boolean shouldBeDeleted = false;

    if (job.isHidden() || jobIsInStage(job, "job.state.completed")) {
      shouldBeDeleted = isTooOld(job.getJobStageChangedAt());
    }

    return shouldBeDeleted;
  }

  /**
   * Compares by equals on the stage key, so a job whose stage or stage key is null throws here.
   */
  private boolean jobIsInStage(Job job, String stageKey) {
    return job.getStage().getKey().equals(stageKey);
  }

  /**
   * toDays truncates, so with a lifetime of 30 a job aged 30 days and 23 hours gives 30 and is
   * kept, while 31 full days counts as too old.
   */
  private boolean isTooOld(final Date jobDate) {

    Date currentDate = new Date();

    // Convert both dates to milliseconds
    long diffInMillis = currentDate.getTime() - jobDate.getTime();

    // Convert the difference to days
    long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis);

    return diffInDays > JobStateReducer.JOB_LIFE_TIME_IN_DAYS;
  }
}
