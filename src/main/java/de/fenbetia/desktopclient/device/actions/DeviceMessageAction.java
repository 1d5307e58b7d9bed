/*
 * Packs a message type and its variable arguments into one parameter map for a shared device
 * message.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

import java.util.HashMap;

@Action("[Device] Message")
public class DeviceMessageAction extends SharedAction {
    public HashMap<String, Object> params;

    public DeviceMessageAction() {
    }

    public DeviceMessageAction(String type, Object... args) {
        // The map holds two keys: "type" with the given string and "args" with the whole argument
        // array.
        this.params = new HashMap<String, Object>() {{
            put("type", type);
            put("args", args);
        }};
    }
}
