/*
 * Action passing job issues to its superclass together with an array of validated job ids.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.JobIssue;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[Job] Issues Merge")
public class JobIssuesMergeAction extends JobIssuesAction {

  /**
   * Null after the no-argument constructor until it is set.
   */
  private String[] validatedJobIds;

  public JobIssuesMergeAction() {}

  public JobIssuesMergeAction(final JobIssue[] issues, final String[] validatedJobIds) {
    super(issues);
    this.validatedJobIds = validatedJobIds;
  }

  public String[] getValidatedJobIds() {
    return validatedJobIds;
  }

  public void setValidatedJobIds(final String[] validatedJobIds) {
    this.validatedJobIds = validatedJobIds;
  }
}
