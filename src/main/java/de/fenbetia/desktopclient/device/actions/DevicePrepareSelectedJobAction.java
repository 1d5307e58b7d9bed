/*
 * Marker shared action with no fields, so only its type carries meaning.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Prepare Selected Job")
public class DevicePrepareSelectedJobAction extends SharedAction {

}
