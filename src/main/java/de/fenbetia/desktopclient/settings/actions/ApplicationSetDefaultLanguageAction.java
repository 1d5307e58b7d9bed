/*
 * Shared action carrying a language tag as a plain string, stored unchanged and unchecked; the
 * annotation gives its action type name.
 */
package de.fenbetia.desktopclient.settings.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Set Default Language")
public class ApplicationSetDefaultLanguageAction extends SharedAction {

    public String languageTag;

    public ApplicationSetDefaultLanguageAction(String languageTag) {
        this.languageTag = languageTag;
    }
}
