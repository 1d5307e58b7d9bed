/*
 * Store action carrying a link string in a public mutable field; the no-argument constructor
 * leaves link null.
 */
package de.fenbetia.desktopclient.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Open Link")
public class ApplicationOpenLinkAction extends SharedAction {

    public String link;

    public ApplicationOpenLinkAction() {
    }

    public ApplicationOpenLinkAction(String link) {
        this.link = link;
    }
}
