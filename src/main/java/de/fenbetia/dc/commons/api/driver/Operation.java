package de.fenbetia.dc.commons.api.driver;

import de.fenbetia.dc.commons.api.AbstractDeviceInformation;

import java.io.Serializable;
import java.util.function.BiConsumer;

/**
 * Describes a device operation and how its result updates the device information.
 */
public interface Operation<I extends AbstractDeviceInformation> extends Serializable {
   
    /**
     * @return the operation name
     */
    String getOperation();

    /**
     * Path of the device information property that this operation's result is written to.
     */
    String getDeviceInformationPropertyPath();

    /**
     * Receives the device information and the untyped operation result.
     */
    BiConsumer<I, Object> getDeviceInformationUpdater();

}
