/*
 * Action "[Job] Download Report" carrying a path string in a public field, null by default.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Download Report")
public class JobDownloadReport extends SharedAction {

  public String path;

  public JobDownloadReport() {
  }

  public JobDownloadReport(String path) {
    this.path = path;
  }
}
