/*
 * Job-carrying GDT action shaped like the export-failed action, differing only in its type and
 * action name.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;

@Action("[Gdt] File Exported")
public class GdtFileExportedAction extends AbstractGdtAction {

  public GdtFileExportedAction() {
    super();
  }

  public GdtFileExportedAction(Job job) {
    super(job);
  }
}
