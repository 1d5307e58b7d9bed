/*
 * Store action carrying the chosen directory path in a public mutable field; the no-argument
 * constructor leaves directory null until it is set.
 */
package de.fenbetia.desktopclient.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Choose Directory Success")
public class ApplicationChooseDirectorySuccessAction extends SharedAction {

    public String directory;

    public ApplicationChooseDirectorySuccessAction() {
    }

    public ApplicationChooseDirectorySuccessAction(String directory) {
        this.directory = directory;
    }
}
