/*
 * Maps state keys to BehaviorSubjects holding each state's current value, inside a synchronized
 * map. The first state added under a key wins. A key's subject changes only after removeState
 * frees it. StateSelector resolves subjects through get by name.
 */
package de.fenbetia.rx.state;

import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StateManager {

    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    private final Store store;

    private final Map<String, BehaviorSubject<State>> states = Collections.synchronizedMap(new StateMap<>());

    public StateManager(Store store) {
        this.store = store;
    }

    public void addState(String key, State state) {
        Map<String, State> states = new HashMap<>();
        states.put(key, state);
        addStates(states);
    }

    public void addStates(Map<String, State> states) {
        states.forEach((key, state) -> {
            // A later add under the same key is ignored, keeping the existing subject and its
            // current value.
            if (this.states.containsKey(key)) {
                return;
            }

            BehaviorSubject<State> state$ = BehaviorSubject.createDefault(state);
            this.states.put(key, state$);
        });
    }

    public <S extends State> BehaviorSubject<S> get(String key) {
        return (BehaviorSubject<S>) states.get(key);
    }

    public <S extends State> BehaviorSubject<S> select(StateSelector selector) {
        // Raw cast: returns whatever subject is stored under the selector's name, or null if none.
        return (BehaviorSubject) selector.select(this);
    }

    public void removeState(String featureKey) {
        removeStates(Set.of(featureKey));
    }

    public void removeStates(Set<String> featureKeys) {
        // Only drops the subject from the map. It is not completed, so its subscribers receive no
        // completion signal.
        featureKeys.stream().forEach((key)->states.remove(key));
    }

    public Set<String> getStateKeys() {
        return states.keySet();
    }
}
