package de.fenbetia.rx.store.action;

import de.fenbetia.flow.processors.annotations.sdk.Action;

import java.util.Set;

/**
 * Action to detach and attach the reducers by changes in the component feature collection.
 */
@Action("[Internal] Update Reducers")
public class UpdateReducersAction extends de.fenbetia.rx.models.Action {
	
	/**
	 * The keys added or removed in one ReducerManager call. The set is held as given, not copied.
	 */
	public Set<String> featureKeys;
	
	public UpdateReducersAction(Set<String> featureKeys) {
		this.featureKeys = featureKeys;
	}
	
}
