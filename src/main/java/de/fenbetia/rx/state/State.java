/*
 * Base for states; each constructor call registers the new instance with the given store.
 */
package de.fenbetia.rx.state;

import de.fenbetia.rx.store.Store;

public abstract class State {
    protected State(Store store) {
        store.addState(this);
    }
}
