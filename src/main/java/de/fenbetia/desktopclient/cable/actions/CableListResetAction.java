/*
 * Payload-free store action, recognized only by its annotated type string.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Cable] List Reset")
public class CableListResetAction extends SharedAction {
}
