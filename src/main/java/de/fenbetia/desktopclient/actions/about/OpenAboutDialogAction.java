/*
 * Payload-free store action whose annotated type string is its only content.
 */
package de.fenbetia.desktopclient.actions.about;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[About] Open Dialog")
public class OpenAboutDialogAction extends SharedAction {
}
