/*
 * Carries no data; the update effects answer it by downloading the update.
 */
package de.fenbetia.desktopclient.update.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Update Available")
public class ApplicationUpdateAvailableAction extends SharedAction {

}
