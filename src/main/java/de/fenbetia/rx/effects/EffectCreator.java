/*
 * Base for classes that declare named effects in setup, which the injection container calls after
 * construction. createEffect passes the name and supplier straight to the store. actions$ re-emits
 * the store's actions on a new thread per subscription, so effect work built on it runs off the
 * dispatching thread.
 */
package de.fenbetia.rx.effects;

import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EffectCreator {
    private static final Logger LOGGER = LoggerFactory.getLogger(EffectCreator.class);

    protected Store store;

    protected Observable<Action> actions$;

    public EffectCreator(Store store) {
        this.store = store;
        this.actions$ = store.observeOn(Schedulers.newThread());
    }

    @PostConstruct
    public abstract void setup();

    protected void createEffect(String name, Supplier<Observable<Action>> effect) {
        this.store.addEffect(name, effect);
    }
}
