/*
 * Holds the client configuration currently in use, as state tied to the store. It starts as a
 * default ClientConfiguration and is replaced or changed through the public field.
 */
package de.fenbetia.desktopclient.configuration;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import jakarta.inject.Singleton;

@Singleton
public class ClientConfigurationState extends State {

    public ClientConfiguration config = new ClientConfiguration();

    public ClientConfigurationState(Store store) {
        super(store);
    }
}
