/*
 * HashMap from key to a BehaviorSubject of a State subclass; adds no members.
 */
package de.fenbetia.rx.state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;

public class StateMap<T, V extends State> extends HashMap<T, BehaviorSubject<V>> {
}
