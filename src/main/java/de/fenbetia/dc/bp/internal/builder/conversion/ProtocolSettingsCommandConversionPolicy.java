/*
 * Selects a protocol on the device by sending its number in the first data byte. The job payload
 * is used when present; otherwise the protocol currently stored for the connected device is sent.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class ProtocolSettingsCommandConversionPolicy extends ChecksumCommandConversionPolicy {
    @Override
    public byte[] convert(ICommand command, ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job) {
        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];

        Integer currentProtocol = job.getConnection().getDeviceInformation().getProtocol().getProtocolNumber();
        Integer protocolNumber = job.getPayload() != null ? (Integer) job.getPayload() : currentProtocol;

        // Only the low eight bits are sent, so 300 would go out as 44.
        data[0] = (byte) (protocolNumber & 0xff);

        return super.convert(command, job, data);
    }
}
