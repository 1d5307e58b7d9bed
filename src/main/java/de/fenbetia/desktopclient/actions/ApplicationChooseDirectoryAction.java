/*
 * Store action carrying a directory path string; the no-argument constructor leaves directory
 * null, and the other constructor sets it as given.
 */
package de.fenbetia.desktopclient.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Choose Directory")
public class ApplicationChooseDirectoryAction extends SharedAction {

    public String directory;

    public ApplicationChooseDirectoryAction() {
    }

    public ApplicationChooseDirectoryAction(String directory) {
        this.directory = directory;
    }
}
