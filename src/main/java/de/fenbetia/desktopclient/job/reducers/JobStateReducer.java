/*
 * Maps each job action type onto the job entity state. The create, persist and read success
 * actions upsert the carried job, the delete success action removes it, and the deposit-box
 * initialize action empties the state. The select action is the only handler that returns a value,
 * which is the result of select on the state.
 */
package de.fenbetia.desktopclient.job.reducers;

import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.JobCreateSuccess;
import de.fenbetia.desktopclient.job.actions.JobDeleteSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeAction;
import de.fenbetia.desktopclient.job.actions.JobPersistSuccess;
import de.fenbetia.desktopclient.job.actions.JobReadSuccess;
import de.fenbetia.desktopclient.job.actions.JobSelect;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

@Component
public class JobStateReducer extends ActionReducer<JobState, Action>
{
    public static final long JOB_LIFE_TIME_IN_DAYS = 30;

    public JobStateReducer(Store store, JobState state) {
        super(store, state);
    }

    @Override
    protected void setup() {
        on(JobCreateSuccess.class, (s, action) -> {
            s.upsertOne(action.getEntity());
        });

        on(JobPersistSuccess.class, (s, action) -> {
            s.upsertOne(action.getEntity());
        });

        on(JobReadSuccess.class, (s, action) -> {
            s.upsertOne(action.getEntity());
        });

        on(JobDeleteSuccessAction.class, (s, action) -> {
            s.removeOne(action.getEntity());
        });

        // Removes every job, whatever the action carries.
        on(JobDepositBoxInitializeAction.class, (s,action) -> {
            s.removeAll();
        });

        on(JobSelect.class, (s, action) -> {
            return s.select(action.getEntity());
        });

    }
}
