/*
 * Discovery driver that runs every request as a communication job, which CommunicationJobFactory
 * builds from this driver, a capability and a connection or context. sync and syncSilent return
 * whether the job's result succeeded, and beep ignores the result. readCommonInfo reads the serial
 * number and then the firmware version through one shared context, and from that version string it
 * derives the numeric firmware fields on the connection's device information.
 */
package de.fenbetia.dc.bp.internal.driver;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.flow.CommandExecutionContext;
import de.fenbetia.dc.bp.internal.flow.CommunicationJobFactory;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.driver.IDiscoveryDriver;
import de.fenbetia.dc.commons.api.driver.Operation;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ISerialPort;

public class DeviceDiscoverDriver extends AbstractDriver implements IDiscoveryDriver<ISerialPort, IEMBPV1Adapter, IEMMobDeviceConnection> {

	public DeviceDiscoverDriver(DeviceProfile deviceProfile) {

		super(deviceProfile);
	}

	@Override
	public boolean sync(IEMMobDeviceConnection deviceConnection) throws CommunicationException {

		return CommunicationJobFactory.create( this, Capability.SYNC, deviceConnection ).exec().getResult().isSuccessful();
	}

	@Override
	public boolean syncSilent(IEMMobDeviceConnection deviceConnection) throws CommunicationException {

		// BaudRateSupport.toggle uses this silent variant to probe each speed it tries.
		return CommunicationJobFactory.create( this, Capability.SYNC_SILENT, deviceConnection ).exec().getResult().isSuccessful();
	}

	@Override
	public void beep(IEMMobDeviceConnection deviceConnection) throws CommunicationException {

		CommunicationJobFactory.create( this, Capability.BEEP, deviceConnection ).exec();
	}

	@Override
	public void readCommonInfo(IEMMobDeviceConnection deviceConnection) throws CommunicationException {

		// A single context is built from the connection and passed to both jobs, so the two reads
		// run in the same execution context, in order.
		CommandExecutionContext context = new CommandExecutionContext( deviceConnection );
		CommunicationJobFactory.create( this, Capability.READ_SN, context ).exec();
		CommunicationJobFactory.create( this, Capability.READ_FW, context ).exec();

		final AbpmDeviceInformation deviceInformation = deviceConnection.getDeviceInformation();
		// The firmware version must begin with six digits. For example, "123456abc" gives firmware
		// number 123456 and main version 12, while a shorter or non-numeric prefix throws from
		// substring or parseInt.
		deviceInformation.setFirmwareNumber( Integer.parseInt(deviceInformation.getFirmwareVersion().substring(0, 6)));
		deviceInformation.setMainFirmwareVersionNumber( Integer.parseInt(deviceInformation.getFirmwareVersion().substring(0, 2)));
	}

	@Override
	public ICommand getCommand(Operation operation) {

		// Delegates to the IDiscoveryDriver default method rather than to AbstractDriver's map
		// lookup.
		return IDiscoveryDriver.super.getCommand( operation );
	}
}
