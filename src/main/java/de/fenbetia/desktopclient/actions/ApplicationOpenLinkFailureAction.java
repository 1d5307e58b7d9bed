/*
 * Store action naming the link that failed, kept in a public mutable field; the empty constructor
 * leaves link null.
 */
package de.fenbetia.desktopclient.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Open Link Failure")
public class ApplicationOpenLinkFailureAction extends SharedAction {

    public String link;

    public ApplicationOpenLinkFailureAction() {
    }

    public ApplicationOpenLinkFailureAction(String link) {
        this.link = link;
    }
}
