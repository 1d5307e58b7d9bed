/*
 * Implements DeviceInformationMapper by explicit field copying. The generic fromDC builds a base
 * DeviceInformation with a new Device holding only the serial number. The ABPM fromDC also sets
 * the device type from the profile and calls the interface's static helpers for licence,
 * low-voltage flag, exam settings and protocol JSON. deviceFromDC wraps that result in a second,
 * separate Device, and toDC copies the scalar ABPM fields back into a new library object.
 */
package de.fenbetia.desktopclient.model.device;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;

import org.mapstruct.factory.Mappers;

public class DeviceInformationMapperImpl implements DeviceInformationMapper
{

    /**
     * Obtained once per mapper instance through Mappers.getMapper, which locates the generated
     * DeviceTypeMapper implementation.
     */
    private final DeviceTypeMapper deviceTypeMapper = Mappers.getMapper(DeviceTypeMapper.class );

    @Override
    public DeviceInformation fromDC(AbstractDeviceInformation source, DeviceClass deviceClass)
    {
        if ( source == null )
        {
            return null;
        }

        // Copies only fields shared by every device family; busy, exam settings and native
        // protocol stay at their defaults.
        DeviceInformation deviceInformation = new DeviceInformation();

        deviceInformation.setDevice( abstractDeviceInformationToDevice( source, deviceClass ) );
        deviceInformation.setFirmwareVersion( source.getFirmwareVersion() );
        deviceInformation.setAccumulatorVoltage( source.getAccumulatorVoltage() );
        deviceInformation.setTime( source.getTime() );
        deviceInformation.setReferenceToken( source.getReferenceToken() );

        return deviceInformation;
    }

    @Override
    public AbpmDeviceInformation fromDC(de.fenbetia.dc.bp.domain.AbpmDeviceInformation source, DeviceClass deviceClass)
    {
        if ( source == null )
        {
            return null;
        }

        AbpmDeviceInformation abpmDeviceInformation = new AbpmDeviceInformation();

        // When a profile is present it supplies the device type. The Device created here is reused
        // below for the serial number, so both values land on one object.
        if ( source.getProfile() != null )
        {
            if ( abpmDeviceInformation.getDevice() == null )
            {
                abpmDeviceInformation.setDevice( new Device() );
            }
            abpmDeviceProfileToDevice(
                    source.getProfile(),
                    deviceClass,
                    abpmDeviceInformation.getDevice()
            );
        }
        // Creates the Device when there was no profile, so the serial number always has a target.
        if ( abpmDeviceInformation.getDevice() == null )
        {
            abpmDeviceInformation.setDevice( new Device() );
        }
        abpmDeviceInformationToDevice(
                source,
                deviceClass,
                abpmDeviceInformation.getDevice()
        );
        // False when the source has no profile.
        abpmDeviceInformation.setPwaEncrypted( deviceInformationProfilePwaEncrypted( source ) );
        abpmDeviceInformation.setLicense( DeviceInformationMapper.fromDC( source.getLicense() ) );
        abpmDeviceInformation.setAccumulatorVoltageLow(
                DeviceInformationMapper.accumulatorVoltageMapper( source.getAccumulatorVoltage() )
        );
        // A null count becomes 0, matching the defaultValue in the interface mapping.
        if ( source.getMeasurementCount() != null )
        {
            abpmDeviceInformation.setMeasurementCount( source.getMeasurementCount() );
        }
        else
        {
            abpmDeviceInformation.setMeasurementCount( 0 );
        }
        // The protocol is passed to both helpers without a null check here. The exam settings and
        // the JSON text are two independent views of the same protocol.
        abpmDeviceInformation.setExamSettings(
                DeviceInformationMapper.protocolToExamSettings( source.getProtocol() )
        );
        abpmDeviceInformation.setNativeDeviceProtocol(
                DeviceInformationMapper.protocolToJsonString( source.getProtocol() )
        );
        abpmDeviceInformation.setFirmwareVersion( source.getFirmwareVersion() );
        abpmDeviceInformation.setAccumulatorVoltage( source.getAccumulatorVoltage() );
        abpmDeviceInformation.setTime( source.getTime() );
        abpmDeviceInformation.setReferenceToken( source.getReferenceToken() );
        abpmDeviceInformation.setFirmwareNumber( source.getFirmwareNumber() );
        abpmDeviceInformation.setMainFirmwareVersionNumber( source.getMainFirmwareVersionNumber() );
        abpmDeviceInformation.setMemoryVoltage( source.getMemoryVoltage() );
        abpmDeviceInformation.setDateOfCalibration( source.getDateOfCalibration() );
        // Replaces the HashStore created at field initialization with the reference the source
        // returns.
        abpmDeviceInformation.setHashStore( source.getHashStore() );

        return abpmDeviceInformation;
    }

    @Override
    public Device deviceFromDC(de.fenbetia.dc.bp.domain.AbpmDeviceInformation source, DeviceClass deviceClass)
    {
        if ( source == null )
        {
            return null;
        }

        Device device = new Device();

        // The information's own device field points to the separate Device built inside fromDC,
        // not to the Device returned here. The returned Device also has no connection UUID.
        device.setDeviceInformation( fromDC( source, deviceClass ) );
        // Without a profile, the device type passed to DeviceTypeMapper is null.
        device.setDeviceType( deviceTypeMapper.fromDC( deviceInformationProfileDeviceType( source ), deviceClass ) );
        device.setSerialNumber( source.getSerialNumber() );

        return device;
    }

    @Override
    public de.fenbetia.dc.bp.domain.AbpmDeviceInformation toDC(AbpmDeviceInformation source)
    {
        if ( source == null )
        {
            return null;
        }

        de.fenbetia.dc.bp.domain.AbpmDeviceInformation abpmDeviceInformation = new de.fenbetia.dc.bp.domain.AbpmDeviceInformation();

        abpmDeviceInformation.setAccumulatorVoltage( source.getAccumulatorVoltage() );
        abpmDeviceInformation.setTime( source.getTime() );
        abpmDeviceInformation.setReferenceToken( source.getReferenceToken() );
        abpmDeviceInformation.setFirmwareVersion( source.getFirmwareVersion() );
        abpmDeviceInformation.setMemoryVoltage( source.getMemoryVoltage() );
        abpmDeviceInformation.setMeasurementCount( source.getMeasurementCount() );
        abpmDeviceInformation.setDateOfCalibration( source.getDateOfCalibration() );
        abpmDeviceInformation.setFirmwareNumber( source.getFirmwareNumber() );
        abpmDeviceInformation.setMainFirmwareVersionNumber( source.getMainFirmwareVersionNumber() );
        // The licence goes out through License.toString, so a licence that fromDC built from a
        // null string comes back as the UNKNOWN entry's string form, not null.
        abpmDeviceInformation.setLicense( toDC( source.getLicense() ) );
        abpmDeviceInformation.setHashStore( source.getHashStore() );

        return abpmDeviceInformation;
    }

    protected Device abstractDeviceInformationToDevice(
            AbstractDeviceInformation abstractDeviceInformation,
            DeviceClass deviceClass
    )
    {
        if ( abstractDeviceInformation == null )
        {
            return null;
        }

        Device device = new Device();

        device.setSerialNumber( abstractDeviceInformation.getSerialNumber() );

        return device;
    }

    protected void abpmDeviceProfileToDevice(
            AbpmDeviceProfile abpmDeviceProfile,
            DeviceClass deviceClass,
            Device mappingTarget
    )
    {
        // Each nested-target helper returns null or does nothing when its input is null.
        if ( abpmDeviceProfile == null )
        {
            return;
        }

        mappingTarget.setDeviceType( deviceTypeMapper.fromDC( abpmDeviceProfile.getDeviceType(), deviceClass ) );
    }

    protected void abpmDeviceInformationToDevice(
            de.fenbetia.dc.bp.domain.AbpmDeviceInformation abpmDeviceInformation,
            DeviceClass deviceClass,
            Device mappingTarget
    )
    {
        if ( abpmDeviceInformation == null )
        {
            return;
        }

        mappingTarget.setSerialNumber( abpmDeviceInformation.getSerialNumber() );
    }

    /**
     * Null-safe read of profile.pwaEncrypted, so a missing profile gives false instead of failing.
     */
    private boolean deviceInformationProfilePwaEncrypted(de.fenbetia.dc.bp.domain.AbpmDeviceInformation abpmDeviceInformation)
    {
        AbpmDeviceProfile profile = abpmDeviceInformation.getProfile();
        if ( profile == null )
        {
            return false;
        }
        return profile.isPwaEncrypted();
    }

    /**
     * Returns null when the profile is missing, and that null then reaches DeviceTypeMapper as the
     * source type.
     */
    private de.fenbetia.dc.commons.api.DeviceType deviceInformationProfileDeviceType(de.fenbetia.dc.bp.domain.AbpmDeviceInformation abpmDeviceInformation)
    {
        AbpmDeviceProfile profile = abpmDeviceInformation.getProfile();
        if ( profile == null )
        {
            return null;
        }
        return profile.getDeviceType();
    }
}
