/*
 * Copies fields one by one between the client and the external DeviceType, and each direction
 * builds a new object. List fields are copied into fresh ArrayLists, so neither side shares a list
 * with the other, and interface maps are merged with putAll. fromDC ends by calling the
 * interface's default setDeviceClass with the context class, while toDC carries no device class
 * across.
 */
package de.fenbetia.desktopclient.model.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceTypeMapperImpl implements DeviceTypeMapper {

    @Override
    public DeviceType fromDC(de.fenbetia.dc.commons.api.DeviceType externalModel, DeviceClass deviceClass) {
         if ( externalModel == null ) {
            return null;
        }

        DeviceType deviceType = new DeviceType();

        // A null matcher list on the external model is skipped, which leaves the new DeviceType's
        // empty list in place. Otherwise the setter copies the fresh ArrayList a second time into
        // its own final list.
        List<String> list = externalModel.getSerialNumberMatchers();
        if ( list != null ) {
            deviceType.setSerialNumberMatchers( new ArrayList<String>( list ) );
        }
        List<String> list1 = externalModel.getFirmwareMatchers();
        if ( list1 != null ) {
            deviceType.setFirmwareMatchers( new ArrayList<String>( list1 ) );
        }
        deviceType.setName( externalModel.getName() );
        deviceType.setDescription( externalModel.getDescription() );
        deviceType.setManufacturer( externalModel.getManufacturer() );
        deviceType.setHardwareRevision( externalModel.getHardwareRevision() );
        // The client DeviceType's interface map is a final field set at construction, so this
        // check always passes here and the external entries are copied into the EnumMap.
        if ( deviceType.getInterfaces() != null ) {
            Map<de.fenbetia.dc.commons.api.DeviceType.INTERFACE_TYPE, de.fenbetia.dc.commons.api.DeviceType.DeviceInterface> map = externalModel.getInterfaces();
            if ( map != null ) {
                deviceType.getInterfaces().putAll( map );
            }
        }

        // Must run after all other fields are set, matching the after-mapping order. With
        // deviceClass null, the result keeps a null device class.
        setDeviceClass( deviceType, deviceClass );

        return deviceType;
    }

    @Override
    public de.fenbetia.dc.commons.api.DeviceType toDC(DeviceType wrapper) {
        if ( wrapper == null ) {
            return null;
        }

        de.fenbetia.dc.commons.api.DeviceType deviceType = new de.fenbetia.dc.commons.api.DeviceType();

        deviceType.setName( wrapper.getName() );
        deviceType.setDescription( wrapper.getDescription() );
        deviceType.setManufacturer( wrapper.getManufacturer() );
        // The client DeviceType never returns null lists, so both lists are always handed to the
        // setters here, and an empty list maps to an empty list rather than null.
        List<String> list = wrapper.getSerialNumberMatchers();
        if ( list != null ) {
            deviceType.setSerialNumberMatchers( new ArrayList<String>( list ) );
        }
        List<String> list1 = wrapper.getFirmwareMatchers();
        if ( list1 != null ) {
            deviceType.setFirmwareMatchers( new ArrayList<String>( list1 ) );
        }
        deviceType.setHardwareRevision( wrapper.getHardwareRevision() );
        // Whether the external object's interface map exists after construction depends on that
        // type; when it is null, nothing is copied.
        if ( deviceType.getInterfaces() != null ) {
            Map<de.fenbetia.dc.commons.api.DeviceType.INTERFACE_TYPE, de.fenbetia.dc.commons.api.DeviceType.DeviceInterface> map = wrapper.getInterfaces();
            if ( map != null ) {
                deviceType.getInterfaces().putAll( map );
            }
        }

        return deviceType;
    }
}
