/*
 * Base reducer that registers with the store and then calls setup, where subclasses register
 * handlers through on. Every on overload funnels into the BiFunction form. That form subscribes to
 * subject$ filtered by action class. For each match it fetches the store's BehaviorSubject for
 * this reducer's state class, applies the handler to its current value and pushes the result.
 */
package de.fenbetia.rx.models;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Reducer;
import de.fenbetia.rx.store.SimpleActionFilter;
import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public abstract class ActionReducer<S extends State, Action extends IAction> {
    public Subject<IAction> subject$ = PublishSubject.create();

    protected Store store;

    protected S state;

    public ActionReducer(Store store, S state) {
        this.store = store;
        this.state = state;
        this.store.addReducer(this);

        // setup runs inside the base constructor, before subclass field initializers, so handlers
        // registered there cannot rely on subclass fields.
        this.setup();
    }

    protected void setup() {
        //noop
    }

    /**
     * Side-effect-only form: the current state is passed on unchanged.
     */
    protected <T extends IAction> void on(Class<T> actionClass, Consumer<T> reducer) {
        on(actionClass, (currentState, action) -> {
            reducer.accept(action);
        });
    }

    /**
     * Mutating form: the handler edits the current state in place, and that same object is emitted
     * again.
     */
    protected <T extends IAction> void on(Class<T> actionClass, BiConsumer<S, T> reducer) {
        on(actionClass, (BiFunction<S, T, S>) (currentState, action) -> {
            reducer.accept(currentState, action);
            return currentState;
        });
    }

    /**
     * Ignores the current state; the handler's return value becomes the new state.
     */
    protected <T extends IAction> void on(Class<T> actionClass, Function<T, S> reducer) {
        on(actionClass, (BiFunction<S, T, S>) (currentState, action) -> reducer.apply(action));

    }

    protected <T extends IAction> void on(Class<T> actionClass, Reducer<S, T> reducer) {
        on(actionClass, (BiFunction<S, T, S>) reducer);
    }

    protected <T extends IAction> void on(Class<T> actionClass, BiFunction<S, T, S> reducer) {
        subject$.filter(new SimpleActionFilter<>(actionClass)).subscribe(action -> {

            // The subject is picked by the state class's simple name. Two state classes with the
            // same simple name in different packages resolve to one entry.
            BehaviorSubject<S> state$ = (BehaviorSubject<S>) this.store.select(new StateSelector(state.getClass()));

            S nextState = reducer.apply(state$.getValue(), (T) action);

            state$.onNext(nextState);
        });
    }
}
