/*
 * Holds what is known about one connected device: its profile, firmware numbers, memory voltage,
 * calibration time, measurement count, schedule protocol, license and optional extra bytes, all
 * read and written through plain getters and setters. The nested HashStore is a read cursor over a
 * byte array: resetHashes loads the bytes and rewinds, callers loop on empty() and take each byte
 * with next(). Protocol and HashStore start as fresh objects, so both getters return non-null
 * until a setter replaces them.
 */
package de.fenbetia.dc.bp.domain;

import com.fasterxml.jackson.annotation.JsonFormat;

import de.fenbetia.dc.commons.api.AbstractDeviceInformation;

import java.io.Serializable;
import java.time.LocalDateTime;

public class AbpmDeviceInformation extends AbstractDeviceInformation<AbpmDeviceProfile> {

    private AbpmDeviceProfile profile;
    /**
     * Starts as null rather than an empty array, so readers of getAdditionalData must handle null.
     */
    private Byte[] additionalData = null;
    private Integer firmwareNumber;
    private Integer mainFirmwareVersionNumber;
    private Float memoryVoltage;
    /**
     * Jackson writes and parses the calibration time as a string to whole seconds with no zone, so
     * fractional seconds are dropped on output.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss")
    private LocalDateTime dateOfCalibration;
    private HashStore hashStore = new HashStore();
    private Integer measurementCount;
    private Protocol protocol = new Protocol();
    private String license;

    public Float getMemoryVoltage() {
        return memoryVoltage;
    }

    public void setMemoryVoltage(Float memoryVoltage) {
        this.memoryVoltage = memoryVoltage;
    }

    @Override
    public Integer getMeasurementCount() {
        return measurementCount;
    }

    @Override
    public void setMeasurementCount(Integer measurementCount) {
        this.measurementCount = measurementCount;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public LocalDateTime getDateOfCalibration() {
        return dateOfCalibration;
    }

    public void setDateOfCalibration(LocalDateTime dateOfCalibration) {
        this.dateOfCalibration = dateOfCalibration;
    }

    @Override
    public AbpmDeviceProfile getProfile() {
        return profile;
    }

    @Override
    public void setProfile(AbpmDeviceProfile profile) {
        this.profile = profile;
    }

    public Integer getFirmwareNumber() {
        return firmwareNumber;
    }

    public void setFirmwareNumber(Integer firmwareNumber) {
        this.firmwareNumber = firmwareNumber;
    }

    public Integer getMainFirmwareVersionNumber() {
        return mainFirmwareVersionNumber;
    }

    public void setMainFirmwareVersionNumber(Integer mainFirmwareVersionNumber) {
        this.mainFirmwareVersionNumber = mainFirmwareVersionNumber;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public HashStore getHashStore() {
        return hashStore;
    }

    public void setHashStore(HashStore hashStore) {
        this.hashStore = hashStore;
    }

    public Byte[] getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Byte[] additionalData) {
        this.additionalData = additionalData;
    }

    /**
     * Keeps a position between calls, so one instance serves one pass over the loaded bytes at a
     * time.
     */
    public static class HashStore implements Serializable {
        /**
         * A zero-length start makes empty() true before any resetHashes call.
         */
        private byte[] hashes = new byte[0];
        private int currentHashIndex = 0;

        public byte[] getHashes() {
            return hashes;
        }

        /**
         * The array is kept by reference, so later changes by the caller show through getHashes
         * and next; the index goes back to 0.
         */
        public void resetHashes(byte[] hashes) {
            this.hashes = hashes;
            this.currentHashIndex = 0;
        }

        public boolean empty() {
            // Uses >= so the store stays empty once the end is reached; with 3 bytes, after three
            // next() calls the index is 3 and this returns true.
            return currentHashIndex >= hashes.length;
        }

        public byte next() {
            // Post-increment reads the byte at the old index and then advances, which is why the
            // log shows index - 1; calling this when empty() is true throws
            // ArrayIndexOutOfBoundsException.
            byte hash = hashes[currentHashIndex++];
            LOGGER.debug("Returning hash {} at index {}", hash, currentHashIndex - 1);
            return hash;
        }

        /**
         * Equals the number of bytes taken since the last reset.
         */
        public int getCurrentHashIndex() {
            return currentHashIndex;
        }
    }


}
