/*
 * HashMap from T keys to Action subclass values; adds no members.
 */
package de.fenbetia.rx.models;

import java.util.HashMap;

public class ActionReducerMap<T, V extends Action> extends HashMap<T, V> {
}
