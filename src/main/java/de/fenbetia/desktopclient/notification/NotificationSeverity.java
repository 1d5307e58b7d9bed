/*
 * Wraps a severity key; @JsonValue makes Jackson serialise it as the bare key string.
 */
package de.fenbetia.desktopclient.notification;

import com.fasterxml.jackson.annotation.JsonValue;

public class NotificationSeverity {

    private String key;

    public NotificationSeverity(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return key;
    }
}
