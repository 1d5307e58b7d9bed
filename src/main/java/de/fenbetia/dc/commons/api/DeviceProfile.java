package de.fenbetia.dc.commons.api;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.fenbetia.dc.commons.api.driver.IDeviceDriver;

import java.io.Serializable;

/**
 * profile of device with extendend device meta information
 * Used on the device connection and driver level
 */
public class DeviceProfile<T extends IDeviceDriver> implements Serializable {

    /** unique identifier for device profile */
    private String identifier;

    /**
     * return code policy
     * defaultXXX Policy describes - how the device handles return codes(multiple return code mode, single return code mode)
     */
    private String returnCodePolicy = "default";

    /** device type */
    private DeviceType deviceType;

    // ////////////////////////////////////
    // firmware meta

    /** customization */
    private String customization;

    /** start firmware number */
    private Integer firmwareNumberFrom;

    /** end firmware number */
    private Integer firmwareNumberTo;

    /** device driver */
    @JsonIgnore
    private transient T deviceDriver;

    // ////////////////////////////////////

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public T getDeviceDriver() {
        return deviceDriver;
    }

    /**
     * The driver is transient and ignored by Jackson, so it is null after Java or JSON
     * deserialization and must be set again.
     */
    public void setDeviceDriver(T deviceDriver) {
        this.deviceDriver = deviceDriver;
    }

    /**
     * @param interfaceType interface type
     * @return physical communication baud rate according to given interface type
     */
    public DeviceType.INTERFACE_SPEED getMaxBaudRate(DeviceType.INTERFACE_TYPE interfaceType) {
        // This throws NullPointerException if deviceType is unset or has no entry for
        // interfaceType. It returns the interface's operating speed, not the highest value in its
        // speeds array.
        return deviceType.getInterfaces().get(interfaceType).getMaxSpeed();
    }

    /**
     * @return unique identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * @param identifier unique identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public Integer getFirmwareNumberFrom() {
        return firmwareNumberFrom;
    }

    /**
     * Nothing checks that firmwareNumberFrom is less than or equal to firmwareNumberTo, or that
     * either is non-null.
     */
    public void setFirmwareNumberFrom(Integer firmwareNumberFrom) {
        this.firmwareNumberFrom = firmwareNumberFrom;
    }

    public Integer getFirmwareNumberTo() {
        return firmwareNumberTo;
    }

    public void setFirmwareNumberTo(Integer firmwareNumberTo) {
        this.firmwareNumberTo = firmwareNumberTo;
    }

    /**
     * @return return code policy (see defaultXXX Policy described at the field)
     */
    public String getReturnCodePolicy() {
        // This is "default" unless a setter replaced it. Null is accepted by the setter and
        // returned as is.
        return returnCodePolicy;
    }

    /**
     * @param returnCodePolicy return code policy
     */
    public void setReturnCodePolicy(String returnCodePolicy) {
        this.returnCodePolicy = returnCodePolicy;
    }
}
