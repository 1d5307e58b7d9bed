/*
 * Injected component holding the application store; it defines no behaviour of its own.
 */
package de.fenbetia.desktopclient.notification;

import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

@Component
public class NotificationManagerRX {

    private final Store store;

    public NotificationManagerRX(Store store) {
        this.store = store;
    }
}
