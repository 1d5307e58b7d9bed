/*
 * Singleton store state holding two mutable public string sets: system paths refused for now, and
 * connected cables, whose size alone CableEffects reads.
 */
package de.fenbetia.desktopclient.cable;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Singleton
public class CableState extends State {

    /**
     * Synchronized wrappers make single add, remove and contains calls thread-safe; iterating
     * either set still needs a lock on that set.
     */
    public Set<String> temporarilyRejectedCableConnections = Collections.synchronizedSet(new HashSet<>());
    public Set<String> connectedCables = Collections.synchronizedSet(new HashSet<>());

    public CableState(Store store) {
        super(store);
    }

}
