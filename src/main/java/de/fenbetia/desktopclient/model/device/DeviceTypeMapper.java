/*
 * MapStruct mapper between the client DeviceType and the external DeviceType, where the caller
 * supplies the device class as context instead of it being read from the external model.
 */
package de.fenbetia.desktopclient.model.device;

import org.mapstruct.AfterMapping;
import org.mapstruct.Context;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;

@Mapper
public interface DeviceTypeMapper
{

    DeviceType fromDC( de.fenbetia.dc.commons.api.DeviceType externalModel, @Context DeviceClass deviceClass );

    de.fenbetia.dc.commons.api.DeviceType toDC(DeviceType wrapper);

    /**
     * Runs after fromDC has filled the target. A null context class leaves the target's device
     * class as it was, which on a new DeviceType is null.
     */
    @AfterMapping
    default void setDeviceClass( @MappingTarget DeviceType target, @Context DeviceClass deviceClass )
    {
        if( deviceClass != null )
        {
            target.setDeviceClass( deviceClass );
        }
    }
}
