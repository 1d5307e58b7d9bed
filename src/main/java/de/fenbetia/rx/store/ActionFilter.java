/*
 * An RxJava predicate type that selects which actions pass through.
 */
package de.fenbetia.rx.store;

import de.fenbetia.rx.models.IAction;

import io.reactivex.rxjava3.functions.Predicate;

public interface ActionFilter<T extends IAction> extends Predicate<T> {
	  // no methods
}
