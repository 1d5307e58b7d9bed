/*
 * Progress report held as a mutable bean: a progressUID string plus an Integer progress value,
 * both readable and settable after construction.
 */
package de.fenbetia.desktopclient.update.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Update Progress Changed")
public class ApplicationUpdateProgressChangedAction extends SharedAction {

    private String progressUID;

    /**
     * Starts at 0, so the no-arg form reports 0 rather than null until a setter or the other
     * constructor changes it.
     */
    private Integer progress = 0;


    public ApplicationUpdateProgressChangedAction() {
    }

    public ApplicationUpdateProgressChangedAction(String progressUID, Integer progress) {
        this.progressUID = progressUID;
        this.progress = progress;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getProgressUID() {
        return progressUID;
    }

    public void setProgressUID(String progressUID) {
        this.progressUID = progressUID;
    }
}
