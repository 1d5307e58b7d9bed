/*
 * Store action without fields, distinguished only by its annotated type string.
 */
package de.fenbetia.desktopclient.actions.keyboard;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Keyboard] shortcut")
public class ShortcutAction extends SharedAction {
}
