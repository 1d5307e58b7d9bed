/*
 * Per-device settings bound to the MobNgEncryptedDriver type: default interface speed, whether
 * commands and PWA data are encrypted, PWA and PWA-licensing capability, a stop byte and a timing
 * set. Without setters a new profile means 9600 baud, every flag true, stop byte 0 and a fresh
 * Timing.
 */
package de.fenbetia.dc.bp.domain;

import de.fenbetia.dc.bp.internal.driver.MobNgEncryptedDriver;
import de.fenbetia.dc.bp.internal.flow.TimingProvider;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.DeviceType;

public class AbpmDeviceProfile extends DeviceProfile<MobNgEncryptedDriver> {

    private DeviceType.INTERFACE_SPEED defaultBaudRate = DeviceType.INTERFACE_SPEED.BAUD_9600;
    private boolean commandsEncrypted = true;
    private boolean pwaEncrypted = true;
    private boolean pwaCapable = true;
    private boolean pwaLicensingCapable = true;
    /**
     * Held as an int with default 0; nothing here limits it to the 0 to 255 range of a byte.
     */
    private int stopByte = 0;
    /**
     * A fresh Timing keeps getTiming non-null until setTiming is called with null.
     */
    private TimingProvider.Timing timing = new TimingProvider.Timing();

    public TimingProvider.Timing getTiming() {
        return timing;
    }

    public void setTiming(TimingProvider.Timing timing) {
        this.timing = timing;
    }

    public DeviceType.INTERFACE_SPEED getDefaultBaudRate() {
        return defaultBaudRate;
    }

    public void setDefaultBaudRate(DeviceType.INTERFACE_SPEED defaultBaudRate) {
        this.defaultBaudRate = defaultBaudRate;
    }

    public boolean isCommandsEncrypted() {
        return commandsEncrypted;
    }

    public void setCommandsEncrypted(boolean commandsEncrypted) {
        this.commandsEncrypted = commandsEncrypted;
    }

    public boolean isPwaEncrypted() {
        return pwaEncrypted;
    }

    public void setPwaEncrypted(boolean pwaEncrypted) {
        this.pwaEncrypted = pwaEncrypted;
    }

    public boolean isPwaCapable() {
        return pwaCapable;
    }

    public void setPwaCapable(boolean pwaCapable) {
        this.pwaCapable = pwaCapable;
    }

    public boolean isPwaLicensingCapable() {
        return pwaLicensingCapable;
    }

    public void setPwaLicensingCapable(boolean pwaLicensingCapable) {
        this.pwaLicensingCapable = pwaLicensingCapable;
    }

    public int getStopByte() {
        return stopByte;
    }

    public void setStopByte(int stopByte) {
        this.stopByte = stopByte;
    }
}
