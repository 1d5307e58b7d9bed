/*
 * Holds the desktop client's stored settings as one entity whose constructor always passes the
 * fixed id "Configuration" to DepositableObject, so all instances share that identifier. Each
 * field starts with a usable default or with null where nothing has been recorded yet. Two nested
 * objects are owned here: the GDT settings, linked one-to-one, and the per-table sort settings,
 * embedded in this entity. Apart from the constructor, every method is a plain getter or setter
 * with no checks, so callers decide what values are valid.
 */
package de.fenbetia.desktopclient.model.configuration;

import de.fenbetia.depositbox.DepositableObject;
import de.fenbetia.depositbox.ModelVersion;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import java.time.Duration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

@Entity
@ModelVersion(2)
public class ClientConfiguration extends DepositableObject {

    /**
     * Every ClientConfiguration is stored under this single id, which makes the configuration a
     * singleton record rather than one row per object.
     */
    public static final String CLIENT_CONFIGURATION_ID = "Configuration";

    /**
     * Each construction draws a fresh random UUID string, so the id stays the same across
     * instances only when a stored value is put back through setInstallationId.
     */
    private String installationId = UUID.randomUUID().toString();
    @OneToOne
    private FlowGdtSettings gdtSettings = new FlowGdtSettings();
    private Set<String> iemCablePorts = new HashSet<>();
    private Set<String> blacklistedPorts = new HashSet<>();
    /**
     * Kept as a language tag string rather than a Locale; the default evaluates to "en-US".
     */
    private String language = Locale.of("en", "US").toLanguageTag();
    /**
     * No default, so this stays null until a data path is set.
     */
    private String dataPath;
    /**
     * The four frame geometry fields are boxed Integers so that null can mean no window position
     * or size has been recorded yet.
     */
    private Integer lastFrameLocationX;
    private Integer lastFrameLocationY;
    private Integer lastFrameWidth;
    private Integer lastFrameHeight;
    /**
     * Defaults give a 5 second wait before the first job validation and 20 seconds between later
     * runs.
     */
    private Duration jobValidationStartDelay = Duration.ofSeconds(5);
    private Duration jobValidationInterval = Duration.ofSeconds(20);
    @Embedded
    private SortConfiguration sortConfiguration = new SortConfiguration();

    public SortConfiguration getSortConfiguration() {
        return sortConfiguration;
    }

    public void setSortConfiguration(SortConfiguration sortConfiguration) {
        this.sortConfiguration = sortConfiguration;
    }

    /**
     * Each constructor call ends with a new UUID and the default values above.
     */
    public ClientConfiguration() {
        super(CLIENT_CONFIGURATION_ID);
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setIemCablePorts(Set<String> iemCablePorts) {
        this.iemCablePorts = iemCablePorts;
    }

    public void setBlacklistedPorts(Set<String> blacklistedPorts) {
        this.blacklistedPorts = blacklistedPorts;
    }

    @ElementCollection
    public Set<String> getBlacklistedPorts() {
        return blacklistedPorts;
    }

    @ElementCollection
    public Set<String> getIemCablePorts() {
        return iemCablePorts;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Integer getLastFrameLocationX() {
        return lastFrameLocationX;
    }

    public void setLastFrameLocationX(Integer lastFrameLocationX) {
        this.lastFrameLocationX = lastFrameLocationX;
    }

    public Integer getLastFrameLocationY() {
        return lastFrameLocationY;
    }

    public void setLastFrameLocationY(Integer lastFrameLocationY) {
        this.lastFrameLocationY = lastFrameLocationY;
    }

    public Integer getLastFrameWidth() {
        return lastFrameWidth;
    }

    public void setLastFrameWidth(Integer lastFrameWidth) {
        this.lastFrameWidth = lastFrameWidth;
    }

    public Integer getLastFrameHeight() {
        return lastFrameHeight;
    }

    public void setLastFrameHeight(Integer lastFrameHeight) {
        this.lastFrameHeight = lastFrameHeight;
    }

    public FlowGdtSettings getGdtSettings() {
        return gdtSettings;
    }

    public void setGdtSettings(FlowGdtSettings gdtSettings) {
        this.gdtSettings = gdtSettings;
    }

    public Duration getJobValidationStartDelay() {
        return jobValidationStartDelay;
    }

    public void setJobValidationStartDelay(Duration jobValidationStartDelay) {
        this.jobValidationStartDelay = jobValidationStartDelay;
    }

    public Duration getJobValidationInterval() {
        return jobValidationInterval;
    }

    public void setJobValidationInterval(Duration jobValidationInterval) {
        this.jobValidationInterval = jobValidationInterval;
    }
}
