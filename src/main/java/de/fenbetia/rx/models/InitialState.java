/*
 * Empty prototype-scoped bean typed by a State subclass; each injection gets a new instance.
 */
package de.fenbetia.rx.models;

import de.fenbetia.rx.state.State;

import io.avaje.inject.Prototype;

@Prototype
public class InitialState<T extends State> {
}
