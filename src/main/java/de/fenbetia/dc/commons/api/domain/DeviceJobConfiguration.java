package de.fenbetia.dc.commons.api.domain;

/**
 * what a device is programmed with for a job
 */
public class DeviceJobConfiguration {

    /** the job's identifier, written to the device as patient key */
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
