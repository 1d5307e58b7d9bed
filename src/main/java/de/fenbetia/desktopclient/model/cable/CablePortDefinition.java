/*
 * Persists one cable port definition. Each definition holds a text identifier and a flag that says
 * whether activating the port needs user approval. Its id is a random UUID string created with
 * each instance, so a new definition has an id before it is saved. The flag defaults to true, so
 * an instance made with the no-argument constructor requires approval until it is set otherwise.
 */
package de.fenbetia.desktopclient.model.cable;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.io.Serializable;
import java.util.UUID;

@Entity
public class CablePortDefinition implements Serializable {

    @Id
    private String id = UUID.randomUUID().toString();

    private String identifier;

    /**
     * Defaults to requiring approval, so any instance whose flag is never set asks the user.
     */
    private boolean userApprovalMandatory = true;

    public CablePortDefinition() {
    }

    public CablePortDefinition(String identifier, boolean userApprovalMandatory) {
        this.identifier = identifier;
        this.userApprovalMandatory = userApprovalMandatory;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns true if a user must explicitly permit the activation of this port.
     */
    public boolean isUserApprovalMandatory() {
        return userApprovalMandatory;
    }

    public void setUserApprovalMandatory(boolean userApprovalMandatory) {
        this.userApprovalMandatory = userApprovalMandatory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
