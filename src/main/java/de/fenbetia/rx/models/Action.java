/*
 * Base action. type comes from the sdk Action annotation's value when the class carries one, else
 * from the simple class name. topic starts as a fresh random UUID. followingOn copies another
 * action's topic so related actions share it, which isFollowingOn then compares.
 */
package de.fenbetia.rx.models;

import jakarta.persistence.Transient;

import java.util.UUID;

public class Action implements IAction {
    /**
     * Marks topic as not persisted under Jakarta Persistence mapping.
     */
    @Transient
    public String topic = UUID.randomUUID().toString();

    public String type;

    public boolean incoming = false;

    public Action() {

        de.fenbetia.flow.processors.annotations.sdk.Action classAnnotation = getClass().getAnnotation(de.fenbetia.flow.processors.annotations.sdk.Action.class);
        if (classAnnotation == null) {
            this.type = this.getClass().getSimpleName();
        } else {
            this.type = getClass().getAnnotation(de.fenbetia.flow.processors.annotations.sdk.Action.class).value();
        }
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * True for cls itself and for any superclass or interface of the runtime class, e.g.
     * isOfType(Action.class) holds for every action.
     */
    public boolean isOfType(Class<? extends Action> cls) {
        return cls.isAssignableFrom(this.getClass());
    }

    public Action followingOn(IAction action) {
        this.topic = action.getTopic();
        return this;
    }

    public boolean isFollowingOn(Action action) {
        return this.topic.equals(action.topic);
    }

    @Override
    public String getTopic() {
        return topic;
    }
}
