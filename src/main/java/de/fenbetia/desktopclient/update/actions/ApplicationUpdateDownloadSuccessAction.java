/*
 * Emitted after a successful download and carries whether the update service reported the update
 * as critical.
 */
package de.fenbetia.desktopclient.update.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Update Download Success")
public class ApplicationUpdateDownloadSuccessAction extends SharedAction {

    public boolean criticalUpdate;

    public ApplicationUpdateDownloadSuccessAction(boolean criticalUpdate) {
        this.criticalUpdate = criticalUpdate;
    }

    /**
     * The no-arg form leaves criticalUpdate at false.
     */
    public ApplicationUpdateDownloadSuccessAction() {

    }
}
