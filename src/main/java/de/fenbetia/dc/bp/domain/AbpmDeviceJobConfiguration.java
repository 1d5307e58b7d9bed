package de.fenbetia.dc.bp.domain;

import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;

/**
 * ABPM job configuration: the measurement protocol the device runs.
 */
public class AbpmDeviceJobConfiguration extends DeviceJobConfiguration {

    private Protocol protocol;

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
