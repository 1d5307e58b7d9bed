/*
 * Defines a shared store action that carries one reference token; the no-argument constructor
 * leaves the token null.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Reset To Ready For Assignment")
public class JobResetToReadyForAssignmentAction extends SharedAction {

  public String referenceToken;

  public JobResetToReadyForAssignmentAction() {}

  public JobResetToReadyForAssignmentAction(final String referenceToken) {
    this.referenceToken = referenceToken;
  }
}
