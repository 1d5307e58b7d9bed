/*
 * Message for the user, with an optional title, a severity looked up in ValueProvider's severity
 * map, and a type always taken from the type map's ok entry.
 */
package de.fenbetia.desktopclient.notification;

import de.fenbetia.desktopclient.ValueProvider;

public class Notification {

    private String title;
    private String message;
    private NotificationSeverity severity;
    private NotificationType type = ValueProvider.NOTIFICATION_TYPE_MAP.get("ok");

    public Notification(String message) {
        // The one-argument form uses the info severity key.
        this(message, "info");
    }

    public Notification(String message, String severityKey) {
        // A key missing from the map gives a null severity, as a Map lookup returns null.
        this(null, message, ValueProvider.NOTIFICATION_SEVERITY_MAP.get(severityKey));
    }

    public Notification(String title, String message, NotificationSeverity severity) {
        this.title = title;
        this.message = message;
        this.severity = severity;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public NotificationSeverity getSeverity() {
        return severity;
    }

    public NotificationType getType() {
        return type;
    }
}
