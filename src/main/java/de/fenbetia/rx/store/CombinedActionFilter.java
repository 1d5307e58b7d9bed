package de.fenbetia.rx.store;

import de.fenbetia.rx.models.Action;

import java.util.ArrayList;
import java.util.List;

public class CombinedActionFilter<T extends Action> implements ActionFilter<T> {
	
	private final List<Class<T>> actionClasses;
	
	public CombinedActionFilter() {
		actionClasses = new ArrayList<>();
	}
	
	public CombinedActionFilter(List<Class<T>> actionClasses) {
		// The given list is kept as is, so add and remove change the caller's list too.
		this.actionClasses = actionClasses;
	}
	
	/**
	 * Adds an action class to the filter.
	 *
	 * @param actionClass action's class
	 */
	public void add(Class<T> actionClass) {
		actionClasses.add(actionClass);
	}
	
	/**
	 * Removes an action class from the filter
	 *
	 * @param actionClass action's class
	 */
	public void remove(Class<T> actionClass) {
		actionClasses.remove(actionClass);
	}
	
	@Override
	public boolean test(T action) {
		// Passes when any listed class maps to the action's type: the @Action value if the class
		// has one, otherwise its simple class name. An empty list passes nothing.
		return actionClasses.stream().anyMatch(actionClass ->
				(actionClass.isAnnotationPresent(de.fenbetia.flow.processors.annotations.sdk.Action.class)
						? actionClass.getAnnotation(de.fenbetia.flow.processors.annotations.sdk.Action.class).value()
						: actionClass.getSimpleName()).equals(action.type));
	}
	
}
