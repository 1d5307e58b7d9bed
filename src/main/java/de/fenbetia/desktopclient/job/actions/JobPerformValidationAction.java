/*
 * Action "[Job] Perform Validation" describing which jobs to validate: allJobs defaults to true,
 * and toValidate holds an explicit job array that stays null when the no-argument constructor is
 * used.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Perform Validation")
public class JobPerformValidationAction extends SharedAction {

  private boolean allJobs = true;

  /**
   * The array is stored as given, not copied.
   */
  private Job[] toValidate;

  public JobPerformValidationAction() {}

  public JobPerformValidationAction(final boolean allJobs, final Job[] toValidate) {
    this.allJobs = allJobs;
    this.toValidate = toValidate;
  }

  public Job[] getToValidate() {
    return toValidate;
  }

  public void setToValidate(final Job[] toValidate) {
    this.toValidate = toValidate;
  }

  public boolean isAllJobs() {
    return allJobs;
  }

  public void setAllJobs(final boolean allJobs) {
    this.allJobs = allJobs;
  }
}
