/*
 * Payload-free store action, recognized only through its annotated type string.
 */
package de.fenbetia.desktopclient.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Startup")
public class ApplicationStartupAction extends SharedAction {
}
