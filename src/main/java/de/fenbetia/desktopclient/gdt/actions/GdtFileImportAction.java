/*
 * Shared action carrying a Gdt model through a getter and setter. It is not entity-aware like the
 * job actions, so its payload is read with getGdt.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Gdt] File Import")
public class GdtFileImportAction extends SharedAction {

  private Gdt gdt;

  public GdtFileImportAction() {
  }

  public GdtFileImportAction(Gdt gdt) {
    this.gdt = gdt;
  }

  public Gdt getGdt() {
    return gdt;
  }

  public void setGdt(Gdt gdt) {
    this.gdt = gdt;
  }
}
