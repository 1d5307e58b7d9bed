/*
 * Serializable entity identified by a string id, used as its key in EntityState.
 */
package de.fenbetia.rx.state;

import java.io.Serializable;

public interface IEntity extends Serializable {
    String getId();
}
