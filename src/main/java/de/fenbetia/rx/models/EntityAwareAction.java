/*
 * Carries one entity of type T alongside a shared action; it is set through the constructor or
 * setter, and stays null after the no-argument constructor.
 */
package de.fenbetia.rx.models;

import de.fenbetia.rx.state.IEntity;

public class EntityAwareAction<T extends IEntity> extends SharedAction {

    private T entity;

    public EntityAwareAction() {
    }

    public EntityAwareAction(T entity) {
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }
}
