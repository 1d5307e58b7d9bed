/*
 * Shared action carrying a notification to show as a dialog; without a no-argument constructor,
 * every instance is built with a notification.
 */
package de.fenbetia.desktopclient.notification.actions;

import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Notification] Show Dialog")
public class NotificationDialogAction extends SharedAction {
    public Notification notification;

    public NotificationDialogAction(Notification notification) {
        this.notification = notification;
    }
}
