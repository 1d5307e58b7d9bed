package de.fenbetia.dc.bp.internal.builder;

import de.fenbetia.dc.commons.api.DeviceType;

/**
 * Builder class to provide convenient way of building a device type.
 *
 */
public class DeviceTypeBuilder {
    /**
     * build() returns this instance itself, so calls on the builder after build() still change the
     * returned DeviceType.
     */
    private DeviceType deviceType = new DeviceType();

    /**
     * Instantiates a new device type.
     *
     * @param name the device name of the device
     * @param manufacturer the manufacturer of the device
     * @param hardwareVersion the hardware version of the device
     */
    public DeviceTypeBuilder(String name, String manufacturer, int hardwareVersion) {
        deviceType.setName(name);
        deviceType.setManufacturer(manufacturer);
        deviceType.setHardwareRevision(hardwareVersion);
    }

    /**
     * Adds an interface to the {@link DeviceType}
     * @param type the type of the interface
     * @param maxSpeed the max speed of the interface (highest)
     * @param speed all additional speeds of the interface
     * @return the builder for fluent interface
     */
    public DeviceTypeBuilder addInterface(DeviceType.INTERFACE_TYPE type, DeviceType.INTERFACE_SPEED maxSpeed, DeviceType.INTERFACE_SPEED...speed) {
        // Interfaces are keyed by type, so adding the same type again replaces the earlier entry.
        // The list of additional speeds may be empty.
        this.deviceType.getInterfaces().put(type, new DeviceType.DeviceInterface(type, maxSpeed, speed));
        return this;
    }

    /**
     * Specifies the description text of the device type
     * @param description the short description of the device type
     * @return the builder for fluent interface
     */
    public DeviceTypeBuilder description(String description) {
        this.deviceType.setDescription(description);
        return this;
    }

    /**
     * Builds the {@link DeviceType}
     *
     * @return the {@link DeviceType}
     */

    public DeviceType build() {
        return this.deviceType;
    }
}
