/*
 * Reconciles the stored job issues with the issues carried by a merge action, one job at a time.
 * The handler registered in setup first collects the stored issues whose job appears in the
 * action, then removes those whose id is not among the incoming ids, and finally upserts every
 * incoming issue. Issues of jobs the action does not mention are left as they are. Example: the
 * action holds A and B of job J1, and the state holds A and C of J1 and D of J2; C is removed, D
 * stays, and A and B are upserted.
 */
package de.fenbetia.desktopclient.job.reducers;

import de.fenbetia.desktopclient.job.JobIssueState;
import de.fenbetia.desktopclient.job.actions.JobIssuesMergeAction;
import de.fenbetia.desktopclient.model.job.JobIssue;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Component
public class JobIssueStateReducer extends ActionReducer<JobIssueState, Action> {

    public JobIssueStateReducer(Store store, JobIssueState state)
    {
        super(store, state);
    }

    @Override
    protected void setup() {

        on(JobIssuesMergeAction.class, (s, action) -> {

            List<JobIssue> issuesInScope = existingJobIssuesForScope(action, s);

            // Ids of the incoming issues; any in-scope stored issue whose id is missing here is
            // treated as gone.
            Set<String> stillPresentIds = Stream.of(action.getIssues()).map(JobIssue::getId).collect(Collectors.toSet());

            issuesInScope.stream().forEach(i -> {
                if ( !stillPresentIds.contains(i.getId()) )
                    s.removeOne(i.getId());
            });
            // Upsert runs after the removals, so an incoming issue is never removed again by this
            // handler.
            s.upsertMany(List.of(action.getIssues()));
        });

    }

    /**
     * Scope is the set of job ids in the action; an action without issues gives an empty scope and
     * removes nothing.
     */
    private List<JobIssue> existingJobIssuesForScope(JobIssuesMergeAction action, JobIssueState s) {
        Set<String> jobsInScope = Stream.of(action.getIssues()).map(JobIssue::getJobId).collect(Collectors.toSet());
        // Copies the entities before filtering, so removeIf does not touch the state's own
        // collection.
        List<JobIssue> existingIssues = new ArrayList<>(s.getEntities());
        existingIssues.removeIf(i -> !jobsInScope.contains(i.getJobId()));
        return existingIssues;
    }
}
