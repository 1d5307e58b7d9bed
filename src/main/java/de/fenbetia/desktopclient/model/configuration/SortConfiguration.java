/*
 * Embedded collection of per-table sort settings. The constructor seeds one ascending default for
 * each of three job-state tables. Lookups pick the entry whose id matches the table id.
 */
package de.fenbetia.desktopclient.model.configuration;

import de.fenbetia.desktopclient.ValueProvider;

import jakarta.persistence.Embeddable;

import java.util.ArrayList;
import java.util.List;

@Embeddable
public class SortConfiguration {

    private List<TableSortConfiguration> tableSortConfigurations = new ArrayList<>();

    /**
     * The seeded ids are "job.state.ready.for.assignment", "job.state.device.prepared" and
     * "job.state.completed", sorted by scheduledFor, timeElapsedSinceSentToDevice and performedOn
     * respectively, all ascending.
     */
    public SortConfiguration() {
        TableSortConfiguration readyForAssignmentSort = new TableSortConfiguration(
                "job.state.ready.for.assignment",
                ValueProvider.SORT_COLUMN.get("scheduledFor"),
                ValueProvider.SORT_DIRECTION.get("asc"));
        tableSortConfigurations.add(readyForAssignmentSort);

        TableSortConfiguration devicePreparedSort = new TableSortConfiguration(
                "job.state.device.prepared",
                ValueProvider.SORT_COLUMN.get("timeElapsedSinceSentToDevice"),
                ValueProvider.SORT_DIRECTION.get("asc"));
        tableSortConfigurations.add(devicePreparedSort);

        TableSortConfiguration completedSort = new TableSortConfiguration(
                "job.state.completed",
                ValueProvider.SORT_COLUMN.get("performedOn"),
                ValueProvider.SORT_DIRECTION.get("asc"));
        tableSortConfigurations.add(completedSort);
    }

    public List<TableSortConfiguration> getTableSortConfigurations() {
        return tableSortConfigurations;
    }

    /**
     * Replaces the whole list, seeded defaults included. Any table id not in the new list then
     * fails in getConfigurationFor.
     */
    public void setTableSortConfigurations(List<TableSortConfiguration> tableSortConfigurations) {
        this.tableSortConfigurations = tableSortConfigurations;
    }

    /**
     * Scans the list in order and returns the first entry with an equal id, so a duplicate id
     * later in the list is never reached. An unknown or null tableId throws
     * IllegalArgumentException; for example, "job.state.completed" returns the third seeded entry.
     */
    public TableSortConfiguration getConfigurationFor(String tableId) {
        return tableSortConfigurations.stream()
                .filter(t -> t.getId().equals(tableId))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown table id: " + tableId));
    }
}
