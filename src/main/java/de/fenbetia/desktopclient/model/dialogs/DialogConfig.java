/*
 * Persistent set of dialog display options keyed by a string UUID. A new instance already carries
 * a random id and default values. DialogConfigBuilder creates one this way and then overwrites
 * every field, including the id.
 */
package de.fenbetia.desktopclient.model.dialogs;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.UUID;

@Entity
public class DialogConfig {

    /**
     * Primary key, set to a random UUID string in the constructor and replaceable through setUuid;
     * two instances built by the constructor get different keys.
     */
    @Id
    private String uuid;

    private boolean disableClose;

    private boolean autoFocus;

    private String role;

    private String backdropClass;

    private String width;

    private String height;

    /**
     * Defaults: closing disabled, auto focus on, role "alertdialog", backdrop class
     * "backdrop-dark", and a size of 400px wide by 500px high. The sizes are kept as strings that
     * include their unit.
     */
    public DialogConfig() {
        this.uuid = UUID.randomUUID().toString();
        this.disableClose = true;
        this.autoFocus = true;
        this.role = "alertdialog";
        this.backdropClass = "backdrop-dark";
        this.width = "400px";
        this.height = "500px";
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isDisableClose() {
        return disableClose;
    }

    public void setDisableClose(boolean disableClose) {
        this.disableClose = disableClose;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBackdropClass() {
        return backdropClass;
    }

    public void setBackdropClass(String backdropClass) {
        this.backdropClass = backdropClass;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
