/*
 * Job-carrying GDT action that also implements IJobRequestCompletionAction, so its job can be
 * reached through that interface too. Its getEntity override returns the same protected field as
 * the base class.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.job.actions.IJobRequestCompletionAction;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[Gdt] Workflow Completed")
public class GdtWorkflowCompletedAction extends AbstractGdtAction implements
    IJobRequestCompletionAction {

  public GdtWorkflowCompletedAction() {
    super();
  }

  public GdtWorkflowCompletedAction(Job job) {
    super(job);
  }

  @Override
  public Job getEntity() {
    return entity;
  }
}
