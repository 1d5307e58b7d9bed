/*
 * Builds the client-side Device from a device connection, or updates an existing Device from newly
 * read device information. The first fromDC reads the connection's UUID. It then walks from the
 * connection to its device information, then to the profile, then to the device type, through two
 * private helpers that stop with null at any missing link. It hands the type and the information
 * to the two looked-up mappers, together with the caller's device class. The second fromDC uses
 * the same information mapper but writes into the Device it is given instead of creating one.
 */
package de.fenbetia.desktopclient.model.device;

import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;

import org.mapstruct.factory.Mappers;

public class DeviceMapperImpl implements DeviceMapper {

    /**
     * Mappers.getMapper resolves each mapper interface to its implementation once per
     * DeviceMapperImpl instance, and every call reuses both.
     */
    private final DeviceTypeMapper deviceTypeMapper = Mappers.getMapper( DeviceTypeMapper.class );
    private final DeviceInformationMapper deviceInformationMapper = Mappers.getMapper( DeviceInformationMapper.class );

    @Override
    public Device fromDC(IEMMobDeviceConnection deviceConnection, DeviceClass deviceClass) {
        if ( deviceConnection == null ) {
            return null;
        }

        Device device = new Device();

        device.setConnectionUuid( deviceConnection.getUuid() );
        // When the device information or its profile is absent, the helper yields null and
        // DeviceTypeMapper.fromDC then returns null, so the device type stays null.
        device.setDeviceType( deviceTypeMapper.fromDC( deviceConnectionDeviceInformationProfileDeviceType( deviceConnection ), deviceClass ) );
        device.setDeviceInformation( deviceInformationMapper.fromDC( deviceConnection.getDeviceInformation(), deviceClass ) );
        // The serial number is read from the device information, not from the connection, and is
        // null when the information is missing.
        device.setSerialNumber( deviceConnectionDeviceInformationSerialNumber( deviceConnection ) );

        return device;
    }

    @Override
	public Device fromDC(AbpmDeviceInformation deviceInformation, Device device, DeviceClass deviceClass) {
		// Null information leaves the passed Device untouched and returns it as is. A null Device
		// with non-null information fails with a NullPointerException at the first setter.
		if ( deviceInformation == null ) {
			return device;
		}

		device.setDeviceInformation( deviceInformationMapper.fromDC( deviceInformation, deviceClass ) );
		device.setSerialNumber( deviceInformation.getSerialNumber() );
		return device;
	}

    private de.fenbetia.dc.commons.api.DeviceType deviceConnectionDeviceInformationProfileDeviceType(IEMMobDeviceConnection iEMMobDeviceConnection) {
        AbpmDeviceInformation deviceInformation = iEMMobDeviceConnection.getDeviceInformation();
        if ( deviceInformation == null ) {
            return null;
        }
        AbpmDeviceProfile profile = deviceInformation.getProfile();
        if ( profile == null ) {
            return null;
        }
        return profile.getDeviceType();
    }

    private String deviceConnectionDeviceInformationSerialNumber(IEMMobDeviceConnection iEMMobDeviceConnection) {
        AbpmDeviceInformation deviceInformation = iEMMobDeviceConnection.getDeviceInformation();
        if ( deviceInformation == null ) {
            return null;
        }
        return deviceInformation.getSerialNumber();
    }
}
