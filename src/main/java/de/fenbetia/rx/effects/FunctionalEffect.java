/*
 * Raw-typed Effect subclass that only forwards the store to Effect's constructor.
 */
package de.fenbetia.rx.effects;

import de.fenbetia.rx.store.Store;

public abstract class FunctionalEffect extends Effect {
    public FunctionalEffect(Store store) {
        super(store);
    }
}
