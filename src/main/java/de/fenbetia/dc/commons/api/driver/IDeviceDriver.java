package de.fenbetia.dc.commons.api.driver;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.IPhysicalPort;

import java.util.Map;

/**
 * Driver interface providing access to commands to read and write devices.
 *
 * @param <P> the device context specific port implementation.
 */
public interface IDeviceDriver<P extends IPhysicalPort> {

    /**
     * commands executed on device.
     *
     * @return all available commands.
     */
    Map<Operation, ICommand> getCommands();

    /**
     * Plain map lookup, so this returns null when the driver has no command for the operation.
     */
    default ICommand getCommand(Operation operation) {
        return getCommands().get(operation);
    }
}
