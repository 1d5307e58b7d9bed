/*
 * Declares MapStruct conversions between the local DataReceivedEvent and the device-connection
 * library's nested event type, in both directions.
 */
package de.fenbetia.desktopclient.model.device;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;

import org.mapstruct.Mapper;

@Mapper
public interface DataReceivedEventMapper
{
    DataReceivedEvent fromDC(AbstractDeviceConnection.DataReceivedEvent event);

    AbstractDeviceConnection.DataReceivedEvent toDC(DataReceivedEvent event);
}
