/*
 * Implements the event mapper with conversions that carry no field values across. Each direction
 * returns null for null input and otherwise a new event holding only defaults.
 */
package de.fenbetia.desktopclient.model.device;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.driver.Operation;

public class DataReceivedEventMapperImpl implements DataReceivedEventMapper
{

    @Override
    public DataReceivedEvent fromDC(AbstractDeviceConnection.DataReceivedEvent event)
    {
        if ( event == null )
        {
            return null;
        }

        // No fields are copied from the source, so the result has type, property and data all
        // null.
        DataReceivedEvent dataReceivedEvent = new DataReceivedEvent();

        return dataReceivedEvent;
    }

    @Override
    public AbstractDeviceConnection.DataReceivedEvent toDC(DataReceivedEvent event)
    {
        if ( event == null )
        {
            return null;
        }

        // Every constructor argument stays at its default, so the library event gets null strings,
        // null data, a null operation and a time of 0.
        String type = null;
        String property = null;
        Object data = null;
        Operation originatingOperation = null;
        long time = 0L;

        AbstractDeviceConnection.DataReceivedEvent dataReceivedEvent = new AbstractDeviceConnection.DataReceivedEvent(
                type,
                property,
                data,
                originatingOperation,
                time
        );

        return dataReceivedEvent;
    }
}
