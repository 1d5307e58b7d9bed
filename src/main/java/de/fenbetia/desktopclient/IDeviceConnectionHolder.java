/*
 * Declares a single accessor returning an AbstractDeviceConnection.
 */
package de.fenbetia.desktopclient;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;

public interface IDeviceConnectionHolder {
    AbstractDeviceConnection getConnection();
}
