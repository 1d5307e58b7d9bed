/*
 * Base for drivers. It keeps the device profile given at construction, a logger for the concrete
 * subclass, and a changeable map from operation to command that subclasses fill and callers look
 * up by operation.
 */
package de.fenbetia.dc.bp.internal.driver;

import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.driver.Operation;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDriver {

	protected LoggerFactory.ExtendedLogger	logger	= LoggerFactory.getLogger( getClass() );

	protected DeviceProfile					deviceProfile;

	protected AbstractDriver(DeviceProfile deviceProfile) {

		this.deviceProfile = deviceProfile;
	}

	protected Map<Operation, ICommand>	commands	= new HashMap<>();

	/**
	 * @return the commands
	 */
	public Map<Operation, ICommand> getCommands() {

		return commands;
	}

	/**
	 * This is a plain map lookup, so an operation with no registered command gives null.
	 */
	public ICommand getCommand(Operation operation) {

		return commands.get( operation );
	}

	/**
	 * @return the logger
	 */
	public LoggerFactory.ExtendedLogger getLogger() {

		return logger;
	}
}
