/*
 * Fluent builder for DialogConfig. Each setter stores one value and returns the same builder, and
 * build copies all seven values into a new DialogConfig. Its defaults differ from DialogConfig's
 * own: width is 500px instead of 400px, and height is unset instead of 500px.
 */
package de.fenbetia.desktopclient.model.dialogs;

import java.util.UUID;

public class DialogConfigBuilder {

    /**
     * Chosen once when the builder is created, not on each build. Calling build twice on one
     * builder yields two configs with the same uuid unless setUuid is called in between.
     */
    private String uuid;

    private boolean disableClose;

    private boolean autoFocus;

    private String role;

    private String backdropClass;

    private String width;

    private String height;

    public DialogConfigBuilder() {
        this.uuid = UUID.randomUUID().toString();
        this.disableClose = true;
        this.autoFocus = true;
        this.role = "alertdialog";
        this.backdropClass = "backdrop-dark";
        this.width = "500px";
        // A null height is copied into the config as is, replacing DialogConfig's 500px default.
        this.height = null;
    }

    public static DialogConfigBuilder create() {
        return new DialogConfigBuilder();
    }

    public DialogConfigBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public DialogConfigBuilder setDisableClose(boolean disableClose) {
        this.disableClose = disableClose;
        return this;
    }

    public DialogConfigBuilder setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return this;
    }

    public DialogConfigBuilder setRole(String role) {
        this.role = role;
        return this;
    }

    public DialogConfigBuilder setBackdropClass(String backdropClass) {
        this.backdropClass = backdropClass;
        return this;
    }

    public DialogConfigBuilder setWidth(String width) {
        this.width = width;
        return this;
    }

    public DialogConfigBuilder setHeight(String height) {
        this.height = height;
        return this;
    }

    /**
     * The new DialogConfig first generates its own random uuid and defaults. Every one of them is
     * then overwritten from the builder, so the builder's values always win, nulls included.
     */
    public DialogConfig build() {
        DialogConfig dialogConfig = new DialogConfig();

        dialogConfig.setUuid(this.uuid);
        dialogConfig.setDisableClose(this.disableClose);
        dialogConfig.setAutoFocus(this.autoFocus);
        dialogConfig.setRole(this.role);
        dialogConfig.setBackdropClass(this.backdropClass);
        dialogConfig.setWidth(this.width);
        dialogConfig.setHeight(this.height);

        return dialogConfig;
    }
}
