/*
 * Store-backed entity state that holds the JobIssue entities, wired to the store by the DI
 * builder.
 */
package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.model.job.JobIssue;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

@Component
public class JobIssueState extends EntityState<JobIssue> {
	
	public JobIssueState(Store store) {
		super(store);
	}
}
