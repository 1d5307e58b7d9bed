/*
 * Shared action with no fields; receivers react to its type alone.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Gdt] Remove Lock File Finished")
public class GdtRemoveLockFileFinishedAction extends SharedAction {


}
