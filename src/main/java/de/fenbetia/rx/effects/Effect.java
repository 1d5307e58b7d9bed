/*
 * Base for effects that register themselves with the store when constructed. Once setup runs,
 * observable$ takes each store action that passes filter and flat-maps it into whatever apply
 * returns. Subclasses override filter and apply. By default every action passes, and apply yields
 * an observable that never emits or completes.
 */
package de.fenbetia.rx.effects;

import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unchecked")
public abstract class Effect<T extends Action> implements Supplier<Observable<T>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(Effect.class);

    public Observable<Action> observable$;

    protected Store store;

    public Effect(Store store) {
        this.store = store;
        this.store.addEffect(this);
    }

    @Override
    public Observable<T> get() {
        return null;
    }

    protected void setup() {
        this.observable$ = store.filter(this::filter).flatMap(action -> pipe(action));
    }

    protected Observable apply(T action) {
        LOGGER.debug("Applying {} on {}", this.getClass().getSimpleName(), action.type);
        return Observable.never();
    }

    protected boolean filter(Action action) {
        return true;
    }

    /**
     * Anything apply throws comes back as an error observable. The failure then travels down
     * observable$ as an onError signal instead of being thrown out of flatMap.
     */
    protected ObservableSource pipe(Action action) {
        try {
            return apply((T) action);
        } catch (Throwable throwable) {
            return Observable.error(throwable);
        }
    }
}
