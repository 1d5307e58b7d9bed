/*
 * MapStruct contract for turning the device library's information objects into local entities and
 * back. The generic overload copies only shared fields plus the serial number. The ABPM overload
 * also derives the device type, licence, low-voltage flag, exam settings and a JSON copy of the
 * protocol through the named static helpers below. DeviceClass is passed as MapStruct context so
 * DeviceTypeMapper can use it when building device types.
 */
package de.fenbetia.desktopclient.model.device;

import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.desktopclient.device.policy.JobToABPMConfigurationConverter;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.util.ObjectMapperProvider;

import org.mapstruct.Context;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

import tools.jackson.databind.ObjectMapper;

@Mapper(uses = DeviceTypeMapper.class)
public interface DeviceInformationMapper
{
    /**
     * Threshold for accumulatorVoltageMapper, which flags any reading strictly below it.
     */
    float ABPM_MIN_VOLTAGE = 2.6f;

    @Mapping(source = "serialNumber", target = "device.serialNumber")
    DeviceInformation fromDC(AbstractDeviceInformation source, @Context DeviceClass deviceClass);

    @Mappings(
            {
                    @Mapping(source = "profile.deviceType", target = "device.deviceType"),
                    @Mapping(source = "profile.pwaEncrypted", target = "pwaEncrypted"),
                    @Mapping(source = "serialNumber", target = "device.serialNumber"),
                    @Mapping(source = "license", target = "license", qualifiedByName = "licenseMapper"),
                    @Mapping(
                            source = "accumulatorVoltage",
                            target = "accumulatorVoltageLow",
                            qualifiedByName = "accumulatorVoltageMapper"
                    ),
                    @Mapping(target = "measurementCount", defaultValue = "0"),
                    @Mapping(source = "protocol", target = "examSettings", qualifiedByName = "protocolToExamSettingsMapper"),
                    @Mapping(source = "protocol", target = "nativeDeviceProtocol", qualifiedByName = "protocolToJsonString"),})
    AbpmDeviceInformation fromDC(
            de.fenbetia.dc.bp.domain.AbpmDeviceInformation source,
            @Context DeviceClass deviceClass
    );

    /**
     * Maps the whole source into deviceInformation through the ABPM fromDC and takes the device
     * type from the profile.
     */
    @Mappings({
                      @Mapping(source = ".", target = "deviceInformation"),
                      @Mapping(source = "profile.deviceType", target = "deviceType")
    })
    Device deviceFromDC(de.fenbetia.dc.bp.domain.AbpmDeviceInformation source, @Context DeviceClass deviceClass);

    de.fenbetia.dc.bp.domain.AbpmDeviceInformation toDC(AbpmDeviceInformation source);

    /**
     * Used by toDC to write the licence back in its string form; null stays null.
     */
    default String toDC(final License value)
    {
        return value != null ? value.toString() : null;
    }

    /**
     * Serializes the whole protocol with the mapper from ObjectMapperProvider, so
     * nativeDeviceProtocol keeps the device's protocol as JSON text.
     */
    @Named("protocolToJsonString")
    static String protocolToJsonString(Protocol protocol)
    {
        ObjectMapper mapper = ObjectMapperProvider.get();
        return mapper.writeValueAsString(protocol);
    }

    @Named("protocolToExamSettingsMapper")
    static AbpmExamSettings protocolToExamSettings(Protocol protocol)
    {
        return JobToABPMConfigurationConverter.convertToExamModel(protocol);
    }

    @Named("licenseMapper")
    static License fromDC(String license)
    {
        if ( license == null )
        {
            return License.get("UNKNOWN");
        }

        if ( license.charAt(0) == (byte) 0x1 )
        {
            return License.get("LICENSE_A");
        }
        if ( license.charAt(1) == (byte) 0x1 )
        {
            return License.get("LICENSE_B");
        }
        if ( license.charAt(3) == (byte) 0x1 )
        {
            return License.get("LICENSE_C");
        }

        return License.get("NO_LICENSE");
    }

    /**
     * Null means not low. Because the comparison is strict, 2.5 gives true and 2.6 gives false.
     */
    @Named("accumulatorVoltageMapper")
    static boolean accumulatorVoltageMapper(Float accumulatorVoltage)
    {
        if ( accumulatorVoltage == null )
        {
            return false;
        }

        return accumulatorVoltage < ABPM_MIN_VOLTAGE;
    }

}
