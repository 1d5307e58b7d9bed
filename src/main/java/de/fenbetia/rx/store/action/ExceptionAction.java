package de.fenbetia.rx.store.action;

import de.fenbetia.flow.processors.annotations.sdk.Action;

/**
 * Action carrying an exception that reached the store.
 */
@Action("[Internal] Exception")
public class ExceptionAction extends de.fenbetia.rx.models.Action {
	
	/**
	 * The throwable passed to Store.onError. Effects receive it through this action.
	 */
	public Throwable t;
	
	public ExceptionAction(Throwable t) {
		this.t = t;
	}
	
}
