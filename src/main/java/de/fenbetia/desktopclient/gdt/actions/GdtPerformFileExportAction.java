package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;

/**
 * Action to trigger the gdt file export of the given job.
 */
@Action("[Gdt] Perform File Export")
public class GdtPerformFileExportAction extends AbstractGdtAction {


  /**
   * Without an argument the job to export stays unset until setEntity is called.
   */
  public GdtPerformFileExportAction() {
    super();
  }

  public GdtPerformFileExportAction(Job job) {
    super(job);
  }
}
