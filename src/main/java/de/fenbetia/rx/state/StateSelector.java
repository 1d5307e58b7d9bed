/*
 * Names a state by class simple name or explicit string and fetches that name's subject from a
 * StateManager. select returns null for unknown names.
 */
package de.fenbetia.rx.state;

import io.reactivex.rxjava3.core.Observable;

public class StateSelector<S extends State> {

    private final String stateName;

    public StateSelector(Class<S> stateClass) {
        this.stateName = stateClass.getSimpleName();
    }

    public StateSelector(String stateName) {
        this.stateName = stateName;
    }

    public Observable<S> select(StateManager manager) {
        return manager.get(stateName);
    }
}
