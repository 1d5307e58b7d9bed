/*
 * Wraps a notification type key, which Jackson serialises as the plain string through @JsonValue.
 */
package de.fenbetia.desktopclient.notification;

import com.fasterxml.jackson.annotation.JsonValue;

public class NotificationType {

    private String key;

    public NotificationType(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return key;
    }
}
