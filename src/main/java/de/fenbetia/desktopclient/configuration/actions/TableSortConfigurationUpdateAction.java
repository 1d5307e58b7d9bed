/*
 * SharedAction tagged "[Table Sort Configuration] Update" carrying a TableSortConfiguration in a
 * public field rather than through an entity-aware superclass.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.desktopclient.model.configuration.TableSortConfiguration;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Table Sort Configuration] Update")
public class TableSortConfigurationUpdateAction extends SharedAction {

    public TableSortConfigurationUpdateAction() {
    }

    public TableSortConfigurationUpdateAction(TableSortConfiguration tableSortConfiguration) {
        this.tableSortConfiguration = tableSortConfiguration;
    }

    /**
     * Declared after the constructors; null when the no-argument constructor is used.
     */
    public TableSortConfiguration tableSortConfiguration;
}
