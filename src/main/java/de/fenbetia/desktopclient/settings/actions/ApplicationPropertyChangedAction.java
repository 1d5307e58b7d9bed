/*
 * Shared action carrying a freshly loaded ApplicationProperties object; the startup effect
 * dispatches it after reading flow.properties, chained to the startup action.
 */
package de.fenbetia.desktopclient.settings.actions;

import de.fenbetia.desktopclient.settings.ApplicationProperties;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Property Changed")
public class ApplicationPropertyChangedAction extends SharedAction {

    public ApplicationProperties properties;

    public ApplicationPropertyChangedAction(ApplicationProperties properties) {
        this.properties = properties;
    }
}
