/*
 * Minimal action contract: a type string and a topic string.
 */
package de.fenbetia.rx.models;

public interface IAction {
    String getType();

    String getTopic();
}
