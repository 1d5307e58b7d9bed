/*
 * Job-carrying GDT action whose constructors only defer to AbstractGdtAction; the no-argument one
 * leaves the job null until setEntity.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[Gdt] Perform Manual Export")
public class GdtPerformManualExportAction extends AbstractGdtAction {
  public GdtPerformManualExportAction() {
    super();
  }

  public GdtPerformManualExportAction(Job job) {
    super(job);
  }
}
