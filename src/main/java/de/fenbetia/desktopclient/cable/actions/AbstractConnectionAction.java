/*
 * Base for cable connection actions, carrying the matched port definition and the port's system
 * path as private fields with getters and setters. Subclasses add nothing but their annotated
 * type, so effects select them by class while reading the same two values.
 */
package de.fenbetia.desktopclient.cable.actions;

import de.fenbetia.desktopclient.model.cable.CablePortDefinition;
import de.fenbetia.rx.models.SharedAction;

public abstract class AbstractConnectionAction extends SharedAction {

    private CablePortDefinition cablePortDefinition;
    private String systemPath;

    public AbstractConnectionAction() {
    }

    public AbstractConnectionAction(CablePortDefinition cablePortDefinition, String systemPath) {
        this.cablePortDefinition = cablePortDefinition;
        this.systemPath = systemPath;
    }

    public CablePortDefinition getCablePortDefinition() {
        return cablePortDefinition;
    }

    public void setCablePortDefinition(CablePortDefinition cablePortDefinition) {
        this.cablePortDefinition = cablePortDefinition;
    }

    public String getSystemPath() {
        return systemPath;
    }

    public void setSystemPath(String systemPath) {
        this.systemPath = systemPath;
    }
}
