package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.internal.IDeviceAdapter;

import java.util.Map;

/**
 * provides the available adapters to the dc communication manager
 */
public interface IDeviceAdapterRepository {

    /**
     * @return available device adapters
     */
    Map<String, IDeviceAdapter> getAdapters();
}
