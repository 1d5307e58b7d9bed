/*
 * Adds nothing to State beyond passing the injected store to its constructor.
 */
package de.fenbetia.desktopclient.util;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

@Component
public class ApplicationState extends State {


    public ApplicationState(Store store) {
        super(store);
    }

}
