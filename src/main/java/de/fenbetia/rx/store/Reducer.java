package de.fenbetia.rx.store;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * A reducer interface.
 */
public interface Reducer<State, Action> extends BiFunction<State, Action, State> {
	// no methods
}
