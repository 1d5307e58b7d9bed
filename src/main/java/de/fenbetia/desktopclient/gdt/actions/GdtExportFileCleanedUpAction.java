/*
 * Shared action with no fields; only its type and action name carry meaning.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Gdt] Export File Cleaned Up")
public class GdtExportFileCleanedUpAction extends SharedAction {

}
