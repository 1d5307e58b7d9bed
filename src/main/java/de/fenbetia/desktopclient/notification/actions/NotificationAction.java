/*
 * Shared action asking for the carried notification to be shown; the notification is a public
 * field set only by the constructor.
 */
package de.fenbetia.desktopclient.notification.actions;

import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Notification] Show")
public class NotificationAction extends SharedAction {
    public Notification notification;

    public NotificationAction(Notification notification) {
        this.notification = notification;
    }
}
