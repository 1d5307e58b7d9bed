/*
 * Wraps a connection interface key, one of the IR, USB or BT constants, and serializes as that
 * bare key string. The no-argument constructor defaults to USB.
 */
package de.fenbetia.desktopclient.model.recording;

import com.fasterxml.jackson.annotation.JsonValue;

public class InterfaceType {
    public static final String IR = "IR";
    public static final String USB = "USB";
    public static final String BT = "BT";

    private final String key;

    public InterfaceType(String key) {
        this.key = key;
    }

    public InterfaceType() {
        this(USB);
    }

    @JsonValue
    public String get() {
        return key;
    }
}
