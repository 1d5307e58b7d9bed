/*
 * Shared action carrying the path of a consumed GDT export file as a plain string. The no-argument
 * constructor leaves the path null until setPath is called.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Gdt] Export File Consumed")
public class GdtExportFileConsumedAction extends SharedAction {

  private String path;

  public GdtExportFileConsumedAction(String path) {
    this.path = path;
  }

  public GdtExportFileConsumedAction() {
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
