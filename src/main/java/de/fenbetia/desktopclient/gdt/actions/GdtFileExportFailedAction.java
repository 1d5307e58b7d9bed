/*
 * Job-carrying GDT action; both constructors defer to AbstractGdtAction, and the no-argument one
 * leaves the job null.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[Gdt] File Export Failed")
public class GdtFileExportFailedAction extends AbstractGdtAction {

  public GdtFileExportFailedAction() {
    super();
  }

  public GdtFileExportFailedAction(Job job) {
    super(job);
  }
}
