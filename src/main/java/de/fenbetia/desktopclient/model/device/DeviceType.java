/*
 * Embeddable description of a device model: class, name, description, manufacturer, hardware
 * revision, an interface map and two lists of matcher strings. The three collections are final and
 * created once. The constructor and the matcher setters copy entries into them rather than keeping
 * the caller's collections, while the getters hand out the live collections, so edits made through
 * a getter change this object. DeviceTypeMapper fills instances through the setters and assigns
 * the device class afterwards as a separate step.
 */
package de.fenbetia.desktopclient.model.device;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@Embeddable
public class DeviceType implements Serializable
{

    private DeviceClass deviceClass;

    private String name;

    private String description;

    private String manufacturer;

    private Integer hardwareRevision;

    /**
     * An EnumMap keyed by the external interface type enum, so iteration follows the enum's
     * declaration order and null keys are rejected. The map is marked to be left out of JSON.
     */
    @Transient
    @JsonIgnore
    private final Map<de.fenbetia.dc.commons.api.DeviceType.INTERFACE_TYPE, de.fenbetia.dc.commons.api.DeviceType.DeviceInterface> interfaces = new EnumMap<>( de.fenbetia.dc.commons.api.DeviceType.INTERFACE_TYPE.class );

    /**
     * Both matcher lists start empty and are never replaced, only cleared and refilled.
     */
    private final List<String> serialNumberMatchers = new ArrayList<>();

    private final List<String> firmwareMatchers = new ArrayList<>();

    public DeviceType()
    {}

    /**
     * Copies every collection argument. Passing null for interfaces, serialNumberMatchers or
     * firmwareMatchers throws a NullPointerException from putAll or addAll.
     */
    public DeviceType(
            DeviceClass deviceClass,
            String name,
            String description,
            String manufacturer,
            Integer hardwareRevision,
            Map<de.fenbetia.dc.commons.api.DeviceType.INTERFACE_TYPE, de.fenbetia.dc.commons.api.DeviceType.DeviceInterface> interfaces,
            List<String> serialNumberMatchers,
            List<String> firmwareMatchers
    )
    {
        this.deviceClass = deviceClass;
        this.name = name;
        this.description = description;
        this.manufacturer = manufacturer;
        this.hardwareRevision = hardwareRevision;

        this.interfaces.putAll( interfaces );

        this.serialNumberMatchers.addAll( serialNumberMatchers );
        this.firmwareMatchers.addAll( firmwareMatchers );
    }

    public DeviceClass getDeviceClass()
    {
        return deviceClass;
    }

    public void setDeviceClass( DeviceClass deviceClass )
    {
        this.deviceClass = deviceClass;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public Integer getHardwareRevision()
    {
        return hardwareRevision;
    }

    /**
     * Returns the internal map itself, not a copy; DeviceTypeMapperImpl relies on this by calling
     * putAll on the returned map.
     */
    @ElementCollection
    public Map<de.fenbetia.dc.commons.api.DeviceType.INTERFACE_TYPE, de.fenbetia.dc.commons.api.DeviceType.DeviceInterface> getInterfaces()
    {
        return interfaces;
    }

    @ElementCollection
    public List<String> getSerialNumberMatchers()
    {
        return serialNumberMatchers;
    }

    /**
     * Replaces the contents with clear followed by addAll, so later edits to the argument list do
     * not reach this object. A null argument throws a NullPointerException after the list has
     * already been cleared.
     */
    public void setSerialNumberMatchers( List<String> serialNumberMatchers )
    {
        this.serialNumberMatchers.clear();
        this.serialNumberMatchers.addAll( serialNumberMatchers );
    }

    @ElementCollection
    public List<String> getFirmwareMatchers()
    {
        return firmwareMatchers;
    }

    /**
     * Follows the same clear-and-copy rule as setSerialNumberMatchers.
     */
    public void setFirmwareMatchers( List<String> firmwareMatchers )
    {
        this.firmwareMatchers.clear();
        this.firmwareMatchers.addAll( firmwareMatchers );
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    public void setManufacturer( String manufacturer )
    {
        this.manufacturer = manufacturer;
    }

    public void setHardwareRevision( Integer hardwareRevision )
    {
        this.hardwareRevision = hardwareRevision;
    }

}
