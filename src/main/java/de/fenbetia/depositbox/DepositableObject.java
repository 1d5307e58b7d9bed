package de.fenbetia.depositbox;

import com.fasterxml.jackson.annotation.JsonCreator;

import de.fenbetia.rx.state.IEntity;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

/**
 * Data object to be persisted in the DepositBox
 */
@MappedSuperclass
public abstract class DepositableObject implements IEntity {
    @Id
    public final String id;

    // Prevent data corruption by keeping last known version and be able
    // to detect dirty reads.
    Integer lastKnownVersion;

    @JsonCreator
    protected DepositableObject(String id) {
        this.id = id;
    }

    /**
     * Reads the annotation of the concrete class only, not a superclass. A value of zero counts as
     * missing and throws.
     */
    public Integer modelVersion() {
        ModelVersion mv = getClass().getDeclaredAnnotation(ModelVersion.class);
        if (null != mv && mv.value() != 0) {
            return mv.value();
        }
        throw new IllegalStateException("Missing @ModelVersion on Entity");
    }

    @Override
    @Id
    public String getId() {
        return id;
    }

    public Integer getLastKnownVersion() {
        return lastKnownVersion;
    }

    /**
     * Null means never written; writeObject treats it as version 0.
     */
    public void setLastKnownVersion(Integer version) {
        lastKnownVersion = version;
    }
}
