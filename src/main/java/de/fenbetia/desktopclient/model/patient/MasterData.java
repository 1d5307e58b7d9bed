/*
 * Embeddable JPA value holding a first and a last name, both fields marked with AccessControl.
 */
package de.fenbetia.desktopclient.model.patient;

import de.fenbetia.desktopclient.access.AccessControl;

import jakarta.persistence.Embeddable;

/**
 * As an embeddable, these fields are stored in the owning entity's table.
 */
@Embeddable
public class MasterData {
    @AccessControl
    private String firstname;
    @AccessControl
    private String lastname;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}
