/*
 * MapStruct contract that builds a local Device from the device library's connection or ABPM
 * information. It delegates device types to DeviceTypeMapper and information objects to
 * DeviceInformationMapper.
 */
package de.fenbetia.desktopclient.model.device;

import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;

import org.mapstruct.Context;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;

@Mapper(uses = { DeviceTypeMapper.class, DeviceInformationMapper.class})
public interface DeviceMapper
{
    // uuid becomes connectionUuid. Matching fields of deviceInformation, such as serialNumber, are
    // copied onto the Device itself, the device type comes from the profile, and deviceInformation
    // is built as an AbpmDeviceInformation.
    @Mappings(
            {
                    @Mapping(source = "uuid", target = "connectionUuid"),
                    @Mapping(source = "deviceInformation", target = "."),
                    @Mapping(source = "deviceInformation.profile.deviceType", target = "deviceType"),
                    @Mapping(
                            source = "deviceInformation",
                            target = "deviceInformation",
                            resultType = AbpmDeviceInformation.class
                    )
            }
    )
    Device fromDC(IEMMobDeviceConnection deviceConnection, @Context DeviceClass class_);

    // Updates an existing Device in place, setting only its deviceInformation from the ABPM
    // source.
    @Mapping(source = ".", target = "deviceInformation", resultType = AbpmDeviceInformation.class)
    Device fromDC(
            de.fenbetia.dc.bp.domain.AbpmDeviceInformation deviceInformation,
            @MappingTarget Device device,
            @Context DeviceClass class_
    );
}
