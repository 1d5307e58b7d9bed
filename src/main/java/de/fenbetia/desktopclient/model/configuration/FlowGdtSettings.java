/*
 * Extends the GDT settings with an id, an on/off flag and a set of polling and alert timings. The
 * timing fields are both Java-transient and ignored by Jackson, so they keep their defaults unless
 * set in code. Three signature methods each collect only the values that matter to one concern:
 * export job polling, checking the export file, and import directory polling. Two settings objects
 * can then be compared with List.equals one concern at a time.
 */
package de.fenbetia.desktopclient.model.configuration;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.fenbetia.gdt.GdtSettings;
import de.fenbetia.rx.state.IEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.time.Duration;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Entity
public class FlowGdtSettings extends GdtSettings implements IEntity {

    @Id
    private String id;
    /**
     * Off by default; every signature list starts with this flag, so toggling it changes all three
     * signatures.
     */
    private boolean enabled = false;

    /**
     * A plain long with no unit type, unlike the Duration fields below. It defaults to 1_000 and
     * is copied into the import signature as is.
     */
    @JsonIgnore
    private transient long importDirectoryPollingInterval = 1_000;
    @JsonIgnore
    private transient Duration pollJobListForExportInterval = Duration.ofSeconds(20);
    @JsonIgnore
    private transient Duration pollJobListForExportInitialDelay = Duration.ofSeconds(5);
    @JsonIgnore
    private transient Duration pollCheckExportGDTFileInterval = Duration.ofSeconds(1);
    @JsonIgnore
    private transient Duration pollCheckExportGDTFileInitialDelay = Duration.ofSeconds(5);
    /**
     * 5 * 60 gives 300 seconds, i.e. five minutes, and the next field uses the same default.
     */
    @JsonIgnore
    private transient Duration failedExportAlertDelay = Duration.ofSeconds(5 * 60);
    @JsonIgnore
    private transient Duration exportFileConsumptionAlertDelay = Duration.ofSeconds(5 * 60);

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getImportDirectoryPollingInterval() {
        return importDirectoryPollingInterval;
    }

    public void setImportDirectoryPollingInterval(long importDirectoryPollingInterval) {
        this.importDirectoryPollingInterval = importDirectoryPollingInterval;
    }

    public Duration getPollJobListForExportInterval() {
        return pollJobListForExportInterval;
    }

    public void setPollJobListForExportInterval(Duration pollJobListForExportInterval) {
        this.pollJobListForExportInterval = pollJobListForExportInterval;
    }

    public Duration getPollJobListForExportInitialDelay() {
        return pollJobListForExportInitialDelay;
    }

    public void setPollJobListForExportInitialDelay(Duration pollJobListForExportInitialDelay) {
        this.pollJobListForExportInitialDelay = pollJobListForExportInitialDelay;
    }

    public Duration getPollCheckExportGDTFileInterval() {
        return pollCheckExportGDTFileInterval;
    }

    public void setPollCheckExportGDTFileInterval(Duration pollCheckExportGDTFileInterval) {
        this.pollCheckExportGDTFileInterval = pollCheckExportGDTFileInterval;
    }

    public Duration getPollCheckExportGDTFileInitialDelay() {
        return pollCheckExportGDTFileInitialDelay;
    }

    public void setPollCheckExportGDTFileInitialDelay(Duration pollCheckExportGDTFileInitialDelay) {
        this.pollCheckExportGDTFileInitialDelay = pollCheckExportGDTFileInitialDelay;
    }

    public Duration getFailedExportAlertDelay() {
        return failedExportAlertDelay;
    }

    public void setFailedExportAlertDelay(Duration failedExportAlertDelay) {
        this.failedExportAlertDelay = failedExportAlertDelay;
    }

    public Duration getExportFileConsumptionAlertDelay() {
        return exportFileConsumptionAlertDelay;
    }

    public void setExportFileConsumptionAlertDelay(Duration exportFileConsumptionAlertDelay) {
        this.exportFileConsumptionAlertDelay = exportFileConsumptionAlertDelay;
    }

    /**
     * Durations are turned into milliseconds so the list compares plain numbers. With the defaults
     * this gives [enabled, 20000, 5000]. A null Duration would throw here on toMillis.
     */
    public List<Object> comparisonSignaturePollExport() {
        return List.of(isEnabled(), getPollJobListForExportInterval().toMillis(),
                getPollJobListForExportInitialDelay().toMillis());
    }

    /**
     * The same pattern for the export file check; the defaults give [enabled, 1000, 5000].
     */
    public List<Object> comparisonSignaturePollLockFile() {
        return List.of(isEnabled(),
                getPollCheckExportGDTFileInterval().toMillis(),
                getPollCheckExportGDTFileInitialDelay().toMillis());
    }



    /**
     * A null or empty import directory or file name both become "", which keeps List.of from
     * throwing on a null element and makes null and "" produce equal signatures. The polling
     * interval is boxed to a Long.
     */
    public List<Object> comparisonSignatureImport() {
        return List.of(isEnabled(),
                importDirectoryPollingInterval,
                StringUtils.isNotEmpty(getImportDirectory()) ? getImportDirectory() : "",
                StringUtils.isNotEmpty(getImportFileName()) ? getImportFileName() : "");
    }
}
