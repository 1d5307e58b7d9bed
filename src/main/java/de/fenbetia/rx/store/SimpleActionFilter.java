/*
 * Matches actions against one type string, taken from the class's @Action value or, when that
 * annotation is absent, from its simple name. Classes marked @BackendMixinAction also match any
 * action whose class is assignable to them, in addition to the name comparison.
 */
package de.fenbetia.rx.store;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.annotations.BackendMixinAction;
import de.fenbetia.rx.models.IAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleActionFilter<T extends IAction> implements ActionFilter<T> {
	protected final Logger logger = LoggerFactory.getLogger(getClass());
	
	private final String actionType;
	private Class<?> mixin = null;
	
	public SimpleActionFilter(Class<?> actionClass) {
		Action annotation = actionClass.getAnnotation(Action.class);
		if (annotation == null) {
			// Only classes with neither annotation log a warning. Mixin classes keep their class
			// for the assignability check in test, and still fall back to the simple name for the
			// string match.
			if (!actionClass.isAnnotationPresent(BackendMixinAction.class)) {
				logger.warn("Action class {} has no @Action annotation. Falling back to class name: {}", actionClass.getSimpleName(), actionClass.getSimpleName());
			} else {
				mixin = actionClass;
			}
			actionType = actionClass.getSimpleName();
		} else {
			actionType = annotation.value();
		}
	}
	
	@Override
	public boolean test(T action) {
		return actionType.equals(action.getType()) || mixin != null && mixin.isAssignableFrom(action.getClass());
	}
}
