/*
 * Persistent, JSON-visible record of one connected device, keyed by its connection UUID. It holds
 * a serial number, an embedded device type, the latest device information and the job it relates
 * to. Only the serial number, UUID and device type are stored; the device information and job live
 * only in memory. The mappers build it from the device library's connection and ABPM information
 * objects.
 */
package de.fenbetia.desktopclient.model.device;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.state.IEntity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Transient;

import java.io.Serializable;

@Entity
public class Device implements Serializable, IEntity
{
    private String serialNumber;

    /**
     * Primary key and also the IEntity id returned by getId. It has to be set before the entity is
     * persisted, since no generation strategy is declared.
     */
    @Id
    private String connectionUuid;

    @Embedded
    DeviceType deviceType;

    /**
     * Transient, so this one-to-one link is not persisted. DeviceInformation.getDevice is
     * JSON-ignored, which stops serialization from looping back to this Device.
     */
    @Transient
    @OneToOne
    DeviceInformation deviceInformation;

    @Transient
    private Job relatedJob;

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public DeviceType getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType)
    {
        this.deviceType = deviceType;
    }

    public DeviceInformation getDeviceInformation()
    {
        return deviceInformation;
    }

    public void setDeviceInformation(DeviceInformation deviceInformation)
    {
        this.deviceInformation = deviceInformation;
    }

    /**
     * Excluded from JSON, so a Device serializes without its job.
     */
    @JsonIgnore
    public Job getRelatedJob()
    {
        return relatedJob;
    }

    public void setRelatedJob(Job relatedJob)
    {
        this.relatedJob = relatedJob;
    }

    public String getConnectionUuid()
    {
        return connectionUuid;
    }

    public void setConnectionUuid(String connectionUuid)
    {
        this.connectionUuid = connectionUuid;
    }

    /**
     * Hidden from JSON, where the same value already appears as connectionUuid.
     */
    @JsonIgnore
    @Override
    public String getId()
    {
        return connectionUuid;
    }

}
