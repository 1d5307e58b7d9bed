/*
 * Base entity for a device's reported state: busy flag, firmware version, accumulator voltage and
 * its low flag, reference token and timestamp. It is parameterized by the exam-settings type a
 * device family uses. JOINED inheritance stores subclass fields, such as AbpmDeviceInformation's,
 * in their own tables keyed by the same id. JsonTypeInfo with CLASS writes the concrete class
 * name, so JSON reads restore the subclass. The device back-reference, exam settings and native
 * protocol string are held only in memory.
 */
package de.fenbetia.desktopclient.model.device;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.fenbetia.desktopclient.model.job.exam.ExamSettings;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.time.LocalDateTime;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class DeviceInformation<T extends ExamSettings> implements Serializable
{

    /**
     * Not generated, so a value has to be assigned through setId before persisting.
     */
    @Id
    Long id;

    /**
     * Back-reference to the owning Device. It is transient here, and its getter is JSON-ignored so
     * serialization does not recurse into Device.deviceInformation.
     */
    @Transient
    @ManyToOne
    private Device device;

    private boolean busy;

    private String firmwareVersion;

    private Float accumulatorVoltage;

    /**
     * For ABPM devices the mapper sets this true when the voltage is below 2.6, and false when the
     * voltage is null.
     */
    private boolean accumulatorVoltageLow;

    @Transient
    @JsonIgnore
    private T examSettings;

    /**
     * JSON text of the device's protocol, written by the mapper. It is not persisted but is still
     * serialized to JSON.
     */
    @Transient
    private String nativeDeviceProtocol;

    private String referenceToken;

    private LocalDateTime time;

    /**
     * No-argument constructor that JPA and Jackson use to instantiate the entity.
     */
    public DeviceInformation()
    {

    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    @JsonIgnore
    public Device getDevice()
    {
        return device;
    }

    public void setDevice(Device device)
    {
        this.device = device;
    }

    public String getFirmwareVersion()
    {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion)
    {
        this.firmwareVersion = firmwareVersion;
    }

    public Float getAccumulatorVoltage()
    {
        return accumulatorVoltage;
    }

    public void setAccumulatorVoltage(Float accumulatorVoltage)
    {
        this.accumulatorVoltage = accumulatorVoltage;
    }

    public boolean isAccumulatorVoltageLow()
    {
        return accumulatorVoltageLow;
    }

    public void setAccumulatorVoltageLow(boolean accumulatorVoltageLow)
    {
        this.accumulatorVoltageLow = accumulatorVoltageLow;
    }

    public LocalDateTime getTime()
    {
        return time;
    }

    public void setTime(LocalDateTime time)
    {
        this.time = time;
    }

    public String getReferenceToken()
    {
        return referenceToken;
    }

    public void setReferenceToken(String referenceToken)
    {
        this.referenceToken = referenceToken;
    }

    public boolean isBusy()
    {
        return busy;
    }

    public void setBusy(boolean busy)
    {
        this.busy = busy;
    }

    public String getNativeDeviceProtocol()
    {
        return nativeDeviceProtocol;
    }

    public void setNativeDeviceProtocol(String nativeDeviceProtocol)
    {
        this.nativeDeviceProtocol = nativeDeviceProtocol;
    }

    public T getExamSettings()
    {
        return examSettings;
    }

    public void setExamSettings(T examSettings)
    {
        this.examSettings = examSettings;
    }
}
