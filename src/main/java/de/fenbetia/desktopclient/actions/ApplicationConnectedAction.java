/*
 * Payload-free store action, identified solely by its annotated type string.
 */
package de.fenbetia.desktopclient.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Application] Connected")
public class ApplicationConnectedAction extends SharedAction {
}
