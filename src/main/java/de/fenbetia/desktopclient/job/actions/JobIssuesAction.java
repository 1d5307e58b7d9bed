/*
 * Abstract base for actions carrying an array of job issues; it has no action annotation, and the
 * array is stored and returned exactly as passed.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.JobIssue;
import de.fenbetia.rx.models.SharedAction;

public abstract class JobIssuesAction extends SharedAction {

  private JobIssue[] issues;

  public JobIssuesAction() {
  }

  public JobIssuesAction(JobIssue[] issues) {
    this.issues = issues;
  }

  public JobIssue[] getIssues() {
    return issues;
  }

  public void setIssues(JobIssue[] issue) {
    this.issues = issue;
  }
}
