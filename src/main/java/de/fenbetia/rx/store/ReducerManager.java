package de.fenbetia.rx.store;

import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.models.ActionReducerMap;
import de.fenbetia.rx.store.action.UpdateReducersAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ReducerManager {
	
	private Store store;
	private ActionReducerMap reducers = new ActionReducerMap<>();
	
	
	ReducerManager(Store store) {
		this.store = store;
	}
	
	/**
	 * Adds a reducer on a state or feature. This will replace existing reducers if any.
	 *
	 * @param key     the state key or feature
	 * @param reducer the reducer
	 */
	public void addReducer(String key, ActionReducer reducer) {
		Map<String, ActionReducer> map = new HashMap<>();
		map.put(key, reducer);
		addReducers(map);
	}
	
	/**
	 * Adds a collection of reducers on a state or feature. This will replace existing reducers if any.
	 *
	 * @param reducers reducer map
	 */
	public void addReducers(Map<String, ActionReducer> reducers) {
		this.reducers.putAll(reducers);
		// Every reducer in the map subscribes its subject to the store's reducer stream, including
		// one that replaces an existing key.
		reducers.forEach((key, reducer) -> store.forReducer().subscribe(reducer.subject$));
		// Announced only after the map and the subscriptions are in place.
		updateReducers(reducers.keySet());
	}
	
	/**
	 * Removes a reducer from a feature.
	 *
	 * @param featureKey the feature key
	 */
	public void removeReducer(String featureKey) {
		// Set.of throws on a null key.
		removeReducers(Set.of(featureKey));
	}
	
	/**
	 * Removes a reducers from a feature.
	 *
	 * @param featureKeys The feature keys
	 */
	public void removeReducers(Set<String> featureKeys) {
		featureKeys.stream().forEach(key -> reducers.remove(key));
		store.onTerminateDetach();
		updateReducers(featureKeys);
	}
	
	private void updateReducers(Set<String> featureKeys) {
		// The serialized view keeps emissions from several threads from overlapping.
		store.toSerialized().onNext(new UpdateReducersAction(featureKeys));
	}
}
