/*
 * Shared singleton that changes the serial speed of a device connection. accelerate raises the
 * speed to the profile's maximum USB baud rate by running the driver's switch through the
 * connection, unless the connection already runs at that rate. toggle walks a fixed list of speeds
 * instead, reopening the port at each one and probing with a silent sync until one answers.
 */
package de.fenbetia.dc.bp.internal.driver;

import de.fenbetia.dc.bp.internal.flow.CommandExecutionContext;
import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.driver.IDiscoveryDriver;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.SerialDeviceConnection;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.util.List;

import org.slf4j.Logger;

public final class BaudRateSupport {

	private static final Logger     LOGGER          = LoggerFactory.getLogger( BaudRateSupport.class );

	private static BaudRateSupport	instance	    = new BaudRateSupport();

	/**
	 * toggle tries these in this order, 115200 first and then 9600, and skips whichever equals the
	 * connection's current target speed.
	 */
	private List<DeviceType.INTERFACE_SPEED>	speedsToTry	= List.of( DeviceType.INTERFACE_SPEED.BAUD_115200, DeviceType.INTERFACE_SPEED.BAUD_9600 );

	private BaudRateSupport() {

	}

	public static BaudRateSupport get() {

		return instance;
	}

	public void accelerate(CommandExecutionContext context) {

		LOGGER.debug( "Try to accelerate connection speed." );

		// The current connection speed is checked against the profile's maximum for the USB
		// interface, and an equal value ends the call without switching.
		if(context.getDeviceConnection().getConnectionSpeed() ==
		   context.getDeviceConnection().getDeviceInformation().getProfile().getMaxBaudRate( DeviceType.INTERFACE_TYPE.USB )) {
			LOGGER.info( "Device is already running with {} baud. No action needed.",
			             context.getDeviceConnection().getTargetConnectionSpeed() );
			return;
		}
		LOGGER.debug( "Switching baudrate to {}",
		              context.getDeviceConnection().getDeviceInformation().getProfile().getMaxBaudRate( DeviceType.INTERFACE_TYPE.USB ) );
		// The switch goes through the connection's exec with a standard state hint rather than
		// calling the driver directly.
		context.getDeviceConnection().exec( () ->
				context.getDeviceConnection().getDriver().switchBaudRate( context.getDeviceConnection() ),
		                                    IDeviceAndCableListener.STATE_HINT.STANDARD );
	}

	public boolean toggle(SerialDeviceConnection connection, IDiscoveryDriver driver) {

		for(DeviceType.INTERFACE_SPEED speed : speedsToTry) {
			if(speed == connection.getTargetConnectionSpeed()) {
				continue;
			}
			// Close, set, reopen: the target speed is changed only while the port is closed, so
			// the reopen uses the new speed.
			connection.close();
			connection.setTargetConnectionSpeed( speed );
			connection.open( IDeviceAndCableListener.STATE_HINT.STANDARD );
			try {
				// A false result and a CommunicationException both move on to the next speed. For
				// example, with target 9600 only 115200 is tried, and if that fails too the method
				// returns false.
				if(driver.syncSilent( connection )) {
					LOGGER.info( "Toggle connection speed to {} was successful.", speed.getBaudRate() );
					return true;
				}
			} catch(CommunicationException e) {
				LOGGER.debug( "Toggle speed to {} failed.", speed.getBaudRate() );
				LOGGER.trace( e.getMessage(), e );
			}
		}
		// Reached when no other speed answered. The connection is left open at the last speed
		// tried.
		return false;
	}
}
