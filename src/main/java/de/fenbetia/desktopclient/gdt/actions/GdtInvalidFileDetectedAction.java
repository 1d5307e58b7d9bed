/*
 * Shared action describing an unreadable or invalid GDT file by its path and a message, optionally
 * together with the parsed Gdt.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Triggered when a GDT file in the import directory could not be read or holds no valid request.
 */
@Action("[Gdt] Invalid File Detected")
public class GdtInvalidFileDetectedAction extends SharedAction {

  private Gdt gdt;
  private String path;
  private String msg;

  public GdtInvalidFileDetectedAction() {
  }

  public GdtInvalidFileDetectedAction(Gdt gdt, String msg) {
    // The path is read from the Gdt's import file before gdt is stored, so gdt must be non-null
    // and have an import file. getGdt stays null when the action is built from a path alone.
    this(gdt.getImportFile().getFullQualifiedFileName(), msg);
    this.gdt = gdt;
  }

  public GdtInvalidFileDetectedAction(String path, String msg) {
    this.path = path;
    this.msg = msg;
  }

  public Gdt getGdt() {
    return gdt;
  }

  public void setGdt(Gdt gdt) {
    this.gdt = gdt;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
