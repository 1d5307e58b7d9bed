package de.fenbetia.rx.store;

import de.fenbetia.rx.effects.Effect;
import de.fenbetia.rx.effects.EffectManager;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.state.State;
import de.fenbetia.rx.state.StateManager;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.action.ExceptionAction;

import io.avaje.inject.Component;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The store is the core this library.
 */
@Component
public class Store extends Subject<Action> {
	protected final Logger logger = LoggerFactory.getLogger(getClass());
	// actions are forwarded to two separate receivers: reducers and effects
	private final Subject<Action> reducerSubject = PublishSubject.<Action>create().toSerialized();
	/**
	 * Both subjects are serialized, so concurrent dispatch calls reach each receiver one at a
	 * time.
	 */
	private final Subject<Action> effectSubject = PublishSubject.<Action>create().toSerialized();
	/**
	 * The managers are declared after the subjects, so the subjects are already set if a manager
	 * uses the store while it is being built.
	 */
	private final StateManager stateManager = new StateManager(this);
	private final ReducerManager reducerManager = new ReducerManager(this);
	private final EffectManager effectManager = new EffectManager(this);
	
	public Store() {
		effectSubject.doOnError(throwable -> logger.error(throwable.getMessage(), throwable));
		doOnError(throwable -> logger.error(throwable.getMessage(), throwable));
	}
	
	/**
	 * Dispatches an action to all reducers and effects.
	 *
	 * @param action the action
	 */
	public void dispatch(Action action) {
		// The action must not be null, because its type is read here.
		logger.debug("[Store] dispatch {} {}", action.type, action.getClass().getSimpleName());
		onNext(action);
	}
	
	/*
	 * State
	 */
	
	/**
	 * Adds a new state value with its class name as key.
	 *
	 * @param state the state to add
	 */
	public void addState(State state) {
		// Classes with the same simple name in different packages end up under the same key.
		addState(state.getClass().getSimpleName(), state);
	}
	
	/**
	 * Adds a new state value with the specific key.
	 *
	 * @param key   the internal key to store the state
	 * @param state the state
	 */
	public void addState(String key, State state) {
		stateManager.addState(key, state);
	}

	/**
	 * Removes a state value.
	 *
	 * @param key the internal key
	 */
	void removeState(String key) {
		stateManager.removeState(key);
	}
	
	/**
	 * Provides an observable on a state value and returns the last emitted value in a synchronized way.
	 *
	 * @param selector the state selector
	 * @param <V>      the state's type
	 * @return an observable on a state value
	 */
	public <V extends State> BehaviorSubject<V> select(StateSelector<V> selector) {
		return stateManager.select(selector);
	}
	
	/**
	 * Provides an observable on a state value and returns the last emitted value in a synchronized way.
	 *
	 * @param stateClass the state's class
	 * @param <V>        the state's type
	 * @return an observable on a state value
	 */
	public <V extends State> BehaviorSubject<V> select(Class<V> stateClass) {
		return select(new StateSelector<>(stateClass));
	}
	
	/**
	 * Provides the last emitted value in a synchronized way.
	 *
	 * @param stateClass the state's class
	 * @param <V>        the state's type
	 * @return the last emitted value from a state instance
	 */
	public <V extends State> V getValue(Class<V> stateClass) {
		// This is null while the state has emitted no value.
		return select(new StateSelector<>(stateClass)).getValue();
	}
	
	/**
	 * Returns all internal state keys.
	 *
	 * @return the keys as set
	 */
	public Set<String> getStateKeys() {
		return stateManager.getStateKeys();
	}

	/*
	 * Reducers
	 */
	
	/**
	 * Adds a reducer on a single state instance. This will replace existing reducers if any.
	 *
	 * @param reducer the reducer
	 */
	public void addReducer(ActionReducer reducer) {
		
		String key = reducer.getClass().getSimpleName();
		// Anonymous classes have an empty simple name, so the full name (e.g. "com.x.Foo$1") is
		// used instead.
		if (key.isEmpty()) {
			key = reducer.getClass().getName();
			logger.debug("Add Reducer, use class name as key: {}", key);
		} else {
			logger.debug("Add Reducer, use simple class name as key: {}", key);
		}
		
		addReducer(key, reducer);
	}
	
	/**
	 * Adds a reducer on a state. This will replace existing reducers if any.
	 *
	 * @param key     the state key
	 * @param reducer the reducer
	 */
	public void addReducer(String key, ActionReducer reducer) {
		reducerManager.addReducer(key, reducer);
	}
	
	/**
	 * Removes a reducer from a state.
	 *
	 * @param key the internal key
	 */
	void removeReducer(String key) {
		reducerManager.removeReducer(key);
	}
	
	/**
	 * Adds a new effect with its class name as key.
	 *
	 * @param effect the Effect instance
	 */
	public void addEffect(Effect effect) {
		// The key is the simple class name, e.g. "LoadEffect" for a.b.LoadEffect.
		addEffect(effect.getClass().getSimpleName(), effect);
	}
	
	/**
	 * Adds a new effect with the specific key.
	 *
	 * @param key                the internal key to store the effect
	 * @param effectObservableFn the observable function
	 */
	public void addEffect(String key, Supplier<Observable<Action>> effectObservableFn) {
		effectManager.addEffect(key, effectObservableFn);
	}
	
	public Map<String, Disposable> getEffects() {
		return effectManager.getEffects();
	}
	
	public void removeEffects(Set<String> toRemove) {
		effectManager.removeEffects(toRemove);
	}
	
	public Map<String, Supplier<Observable<Action>>> getEffectRegistry() {
		return effectManager.getEffectRegistry();
	}
	
	/**
	 * Removes an effect.
	 *
	 * @param key the effects internal key
	 */
	void removeEffect(String key) {
		effectManager.removeEffect(key);
	}
	
	/**
	 * Reducers attach here, not to the store itself. ReducerManager subscribes each reducer's
	 * subject to this stream.
	 */
	public Subject<Action> forReducer() {
		return reducerSubject;
	}
	
	/*
	 * Internal API
	 */
	
	@Override
	public boolean hasObservers() {
		// True if either receiver has observers.
		return reducerSubject.hasObservers() || effectSubject.hasObservers();
	}
	
	@Override
	public boolean hasThrowable() {
		return reducerSubject.hasThrowable() || effectSubject.hasThrowable();
	}
	
	@Override
	public boolean hasComplete() {
		// Only the reducer stream is checked. onComplete completes both streams together.
		return reducerSubject.hasComplete();
	}
	
	@Nullable
	@Override
	public Throwable getThrowable() {
		return reducerSubject.getThrowable();
	}
	
	@Override
	protected void subscribeActual(@NonNull Observer<? super Action> observer) {
		// Subscribers to the store see only the effect stream.
		effectSubject.subscribe(observer);
	}
	
	@Override
	public void onSubscribe(@NonNull Disposable d) {
		// Upstream disposables are passed only to the effect stream.
		effectSubject.onSubscribe(d);
	}
	
	@Override
	public void onNext(@NonNull Action action) {
		logger.debug("Store onNext action: {} incoming: {}", action.type, action.incoming);
		
		// Reducers receive each action before effects do.
		reducerSubject.onNext(action);
		effectSubject.onNext(action);
	}
	
	@Override
	public void onError(@NonNull Throwable e) {
		logger.error("Store onError:", e);
		// The error becomes an ExceptionAction on the effect stream instead of ending it, so
		// effects keep receiving actions. Reducers are not told.
		effectSubject.onNext(new ExceptionAction(e));
	}
	
	@Override
	public void onComplete() {
		logger.info("Store onComplete");
		// Reducers complete first, then effects.
		reducerSubject.onComplete();
		effectSubject.onComplete();
	}
	
}
