/*
 * Runs the injected IJobValidator list over jobs and reports the issues found back to the store. A
 * request for one job, or for the whole list, is first turned into a JobPerformValidationAction
 * whose flag is true only for the list request. A third effect then runs every validator on every
 * job in that action. It emits one JobIssuesMergeAction with all issues and the ids of all checked
 * jobs. A separate periodic timer, set up once from ClientConfigurationState, emits
 * JobValidateJobsScheduledAction ticks.
 */
package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.job.IJobValidator;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.IValidateJobAction;
import de.fenbetia.desktopclient.job.actions.IValidateJobsAction;
import de.fenbetia.desktopclient.job.actions.JobIssuesMergeAction;
import de.fenbetia.desktopclient.job.actions.JobPerformValidationAction;
import de.fenbetia.desktopclient.job.actions.JobValidateJobsScheduledAction;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.JobIssue;
import de.fenbetia.desktopclient.util.PeriodicTimer;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

@Component
public class JobValidationEffects extends EffectCreator {

    /**
     * The empty initial list is replaced by the constructor argument. Its order is the order in
     * which validators run for each job.
     */
    private List<IJobValidator> jobValidators = new ArrayList<>();
    
    public JobValidationEffects(Store store, List<IJobValidator> jobValidators) {
        super(store);
        this.jobValidators = jobValidators;
    }

    @Override
    @PostConstruct
    public void setup() {

        createEffect("Refresh validation for a single job.", () -> {
            Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
            Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
            // withLatestFrom lets a request through only after configuration and job state have
            // both emitted, although only the action's entity is used. That single job is
            // validated with the flag false.
            return actions$.ofType(IValidateJobAction.class)
                    .withLatestFrom(clientConfigurationState$, jobState$, Triple::of)
                    .flatMap(data -> {
                        IValidateJobAction action = data.getLeft();
                        JobState jobState = data.getRight();
                        return Observable.just(new JobPerformValidationAction(
                                false,
                                new Job[]{action.getEntity()})
                                .followingOn(action));
                    });
        });
        
        createEffect("Check joblist", () -> {
            Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
            Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
            return actions$.ofType(IValidateJobsAction.class)
                    .withLatestFrom(clientConfigurationState$, jobState$, Triple::of)
                    .flatMap(data -> {
                        // Fetch list of incomplete jobs to include jobs that do not have been
                        // completed previously but might be validated with other data now.
                        IValidateJobsAction action = data.getLeft();
                        JobState jobState = data.getRight();
                        // Only jobs returned by findIncomplete are checked; if none are
                        // incomplete, an action with an empty array is still emitted.
                        return Observable.just(new JobPerformValidationAction(
                                true,
                                jobState.findIncomplete().toArray(Job[]::new))
                                .followingOn(action));
                    });
        });
        
        createEffect("Check joblist and execute validators", () -> {
            Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
            return actions$.ofType(JobPerformValidationAction.class).withLatestFrom(clientConfigurationState$, Pair::of)
                    .flatMap(data -> {
                        ClientConfiguration clientConfiguration = data.getRight().config;
                        JobPerformValidationAction action = data.getLeft();
                        List<JobIssue> issues = new ArrayList<>();
                        // Issues from all jobs go into one list. For each job, every validator
                        // runs in list order, and a present Optional adds its issues. Example: two
                        // jobs and three validators give six validate calls and one merge action.
                        Arrays.stream(action.getToValidate())
                        .forEach(j -> {
                                jobValidators.stream()
                                .forEach(jobValidator -> {
                                    jobValidator.validate(j, clientConfiguration)
                                    .ifPresent(issues::addAll);
                                });
                        });
                        // The id array lists every validated job, including jobs that produced no
                        // issues. The issue array is not grouped by job.
                        return Observable.just(
                                new JobIssuesMergeAction(
                                        issues.toArray(JobIssue[]::new),
                                        Arrays.stream(action.getToValidate())
                                                .map(j -> j.getId())
                                                .toArray(String[]::new)
                                ).followingOn(action)
                        );
                    });
        });
        
        //Init scheduler to poll jobList to monitor jobList for pending exports.
        createEffect("Init scheduler to poll jobList to monitor jobList for pending exports.", () -> {
            // take(1) uses only the first configuration value, so later changes to the delay or
            // interval do not restart the timer.
            return store.select(new StateSelector<>(ClientConfigurationState.class))
                    .take(1)
                    .map(state -> {
                        return new PeriodicTimer("job-validator", LocalDateTime::now, state.config.getJobValidationStartDelay(), state.config.getJobValidationInterval());
                    })
                    .distinctUntilChanged()
                    .switchMap(key -> {
                        // Delay and period are converted to milliseconds. A 30-second delay and a
                        // 5-minute interval give a first tick at 30000 ms and then one every
                        // 300000 ms. Each tick's counter (0, 1, 2, ...) goes to
                        // JobValidateJobsScheduledAction's constructor.
                        return Observable.interval(key.initialDelay().toMillis(), key.tickPeriod().toMillis(), TimeUnit.MILLISECONDS)
                                .map(JobValidateJobsScheduledAction::new)
                                .subscribeOn(Schedulers.io());
                    });
        });
    }
}
