/*
 * Persistent, JSON-serialisable snapshot of an ABPM device's state. It extends the shared
 * DeviceInformation with firmware numbers, memory voltage, calibration date, measurement count,
 * licence and PWA flags. DeviceInformationMapperImpl fills it from the device library's ABPM
 * information object, and its toDC copies most of these fields back. The hash store lives only in
 * memory and is kept out of both persistence and JSON.
 */
package de.fenbetia.desktopclient.model.device;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;

import jakarta.persistence.Entity;
import jakarta.persistence.Transient;

import java.time.LocalDateTime;

/**
 * Binds the generic exam-settings type to AbpmExamSettings, so getExamSettings returns the result
 * of the protocol conversion done in the mapper.
 */
@Entity
public class AbpmDeviceInformation extends DeviceInformation<AbpmExamSettings>
{
    private Integer firmwareNumber;

    private Integer mainFirmwareVersionNumber;

    private Float memoryVoltage;

    private LocalDateTime dateOfCalibration;

    /**
     * Starts as a fresh library HashStore so the getter is non-null on a new instance; the
     * mapper's fromDC replaces it with the source's store.
     */
    @Transient
    @JsonIgnore
    private de.fenbetia.dc.bp.domain.AbpmDeviceInformation.HashStore hashStore = new de.fenbetia.dc.bp.domain.AbpmDeviceInformation.HashStore();

    /**
     * Set to 0 by the mapper's fromDC when the source count is null, so instances built that way
     * never hold null here.
     */
    private Integer measurementCount;

    /**
     * Derived by DeviceInformationMapper.fromDC(String); a missing source licence becomes the
     * UNKNOWN entry rather than null.
     */
    private License license;

    private boolean pwaEncrypted;

    private boolean pwaCapable;

    public boolean isPwaEncrypted()
    {
        return pwaEncrypted;
    }

    public void setPwaEncrypted(boolean pwaEncrypted)
    {
        this.pwaEncrypted = pwaEncrypted;
    }

    public boolean isPwaCapable()
    {
        return pwaCapable;
    }

    public void setPwaCapable(boolean pwaCapable)
    {
        this.pwaCapable = pwaCapable;
    }

    public Integer getFirmwareNumber()
    {
        return firmwareNumber;
    }

    public void setFirmwareNumber(Integer firmwareNumber)
    {
        this.firmwareNumber = firmwareNumber;
    }

    public Integer getMainFirmwareVersionNumber()
    {
        return mainFirmwareVersionNumber;
    }

    public void setMainFirmwareVersionNumber(Integer mainFirmwareVersionNumber)
    {
        this.mainFirmwareVersionNumber = mainFirmwareVersionNumber;
    }

    public Float getMemoryVoltage()
    {
        return memoryVoltage;
    }

    public void setMemoryVoltage(Float memoryVoltage)
    {
        this.memoryVoltage = memoryVoltage;
    }

    public LocalDateTime getDateOfCalibration()
    {
        return dateOfCalibration;
    }

    public void setDateOfCalibration(LocalDateTime dateOfCalibration)
    {
        this.dateOfCalibration = dateOfCalibration;
    }

    public de.fenbetia.dc.bp.domain.AbpmDeviceInformation.HashStore getHashStore()
    {
        return hashStore;
    }

    public void setHashStore(de.fenbetia.dc.bp.domain.AbpmDeviceInformation.HashStore hashStore)
    {
        this.hashStore = hashStore;
    }

    public Integer getMeasurementCount()
    {
        return measurementCount;
    }

    public void setMeasurementCount(Integer measurementCount)
    {
        this.measurementCount = measurementCount;
    }

    public License getLicense()
    {
        return license;
    }

    public void setLicense(License license)
    {
        this.license = license;
    }
}
