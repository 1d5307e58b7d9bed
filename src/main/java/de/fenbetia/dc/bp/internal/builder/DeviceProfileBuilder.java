package de.fenbetia.dc.bp.internal.builder;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.builder.tools.ReturnCodeFactory;
import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.api.driver.Operation;

/**
 * Builder class to provide convenient way of building a profile.
 *
 */
public class DeviceProfileBuilder {
    /**
     * One profile per builder. build() fills in the remaining fields and returns this same object.
     */
    private AbpmDeviceProfile deviceProfile = new AbpmDeviceProfile();

    /**
     * Instantiates a new device profile builder.
     *
     * @param customization the customization
     */
    public DeviceProfileBuilder(String customization) {
        deviceProfile.setCustomization(customization);
    }

    /**
     * Sets the DeviceType of the device profile
     *
     * @param deviceType the device type
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder deviceType(DeviceType deviceType) {
        this.deviceProfile.setDeviceType(deviceType);
        return this;
    }

    /**
     * Specifies that pwa is encrypted
     *
     * @param pwaEncrypted the pwa encrypted flag of the device profile
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder pwaEncrypted(boolean pwaEncrypted) {
        this.deviceProfile.setPwaEncrypted(pwaEncrypted);
        return this;
    }

    /**
     * Specifies that command are encrypted
     *
     * @param commandsEncrypted the commands encrypted flag of the device profile
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder commandsEncrypted(boolean commandsEncrypted) {
        this.deviceProfile.setCommandsEncrypted(commandsEncrypted);
        return this;
    }

    /**
     * Specifies the pwa is capable of reading pwa (the PWA option is available)
     *
     * @param pwaCapable the pwa capable flag of the device profile
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder pwaCapable(boolean pwaCapable) {
        this.deviceProfile.setPwaCapable(pwaCapable);
        return this;
    }

    /**
     * Specifies the device capable of transmitting license (the license option is available)
     *
     * @param pwaLicensingCapable the pwa licensing capable flag of the device profile
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder pwaLicensingCapable(boolean pwaLicensingCapable) {
        this.deviceProfile.setPwaLicensingCapable(pwaLicensingCapable);
        return this;
    }

    /**
     * Sets the device specific stop byte, if any
     *
     * @param stopByte the stop byte of the device profile.
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder stopByte(int stopByte) {
        this.deviceProfile.setStopByte(stopByte);
        return this;
    }

    /**
     * Sets the default baud rate of the device for initial communication
     *
     * @param defaultBautRate the default baut rate of the device profile
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder defaultBautRate(DeviceType.INTERFACE_SPEED defaultBautRate) {
        this.deviceProfile.setDefaultBaudRate(defaultBautRate);
        return this;
    }

    /**
     * Builds the {@link AbpmDeviceProfile}
     *
     * @return the {@link AbpmDeviceProfile} containing proper device driver
     */
    public AbpmDeviceProfile build() {
        // The identifier joins name, hardware revision and customization with underscores. For
        // example, name "ABC", revision 3 and customization "std" give "ABC_3_std". It reads the
        // device type, so deviceType(...) belongs before build().
        this.deviceProfile.setIdentifier(String.format("%s_%d_%s", this.deviceProfile.getDeviceType().getName(), this.deviceProfile.getDeviceType().getHardwareRevision(), this.deviceProfile.getCustomization()));
        // The driver and its command map are built from the profile as configured at this point.
        // Calling build() again replaces the driver.
        this.deviceProfile.setDeviceDriver(new DriverBuilder().build(this.deviceProfile));
        // Passes the policy name to the shared ReturnCodeFactory instance on every build. Set
        // returnCodePolicy(...) before build().
        ReturnCodeFactory.getInstance().load(deviceProfile.getReturnCodePolicy());
        return deviceProfile;
    }

    /**
     * Sets the fw range of the device profile
     *
     * @param from lowest fw
     * @param to   highest fw
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder firmwares(Integer from, Integer to) {
        // Both bounds are stored as given and may be null.
        this.deviceProfile.setFirmwareNumberFrom(from);
        this.deviceProfile.setFirmwareNumberTo(to);
        return this;
    }

    /**
     * Adds a gap for the operation
     *
     * @param operation the operation
     * @param millis    the gap in ms for the operation
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder gap(Operation operation, int millis) {
        // Per-operation gaps are stored alongside the default gap set by gap(int). The same
        // applies to timeouts.
        this.deviceProfile.getTiming().addGap(operation, millis);
        return this;
    }

    /**
     * Sets the default command gap
     *
     * @param millis the default command gap
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder gap(int millis) {
        this.deviceProfile.getTiming().setCommandExecutionGap(millis);
        return this;
    }

    /**
     * Adds a timeout for the operation
     *
     * @param operation the operation
     * @param millis    the timeout in ms for the operation
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder timeout(Operation operation, int millis) {
        this.deviceProfile.getTiming().addTimeout(operation, millis);
        return this;
    }

    /**
     * Sets the default command timeout
     *
     * @param millis the default command timeout
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder timeout(int millis) {
        this.deviceProfile.getTiming().setDefaultCommandTimeout(millis);
        return this;
    }

    /**
     * Specifies the return code policy
     *
     * @param returnCodePolicy the return code policy. Needs to be added {@link ReturnCodeFactory}
     * @return the builder for fluent interface
     */
    public DeviceProfileBuilder returnCodePolicy(String returnCodePolicy) {
        this.deviceProfile.setReturnCodePolicy(returnCodePolicy);
        return this;
    }
}
