package de.fenbetia.dc.bp.internal.flow;

import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.driver.Capability;
import de.fenbetia.dc.commons.api.driver.IDeviceDriver;

/**
 * Factory for {@link CommunicationJob}
 */
public class CommunicationJobFactory {
    /**
     * Holds only static creators.
     */
    private CommunicationJobFactory() {
    }

    /**
     * Creates a {@link CommunicationJob} for the driver's command of the given {@link Capability}.
     *
     * @param driver    available driver
     * @param operation one of the {@link Capability}
     *
     * @return {@link CommunicationJob}
     */
    public static CommunicationJob create(final IDeviceDriver driver, final Capability operation,
                                          CommandExecutionContext context) {
        // The command comes from the driver, so driver must not be null. The job joins the given
        // context and its history.
        return new CommunicationJob(driver.getCommand(operation), context);
    }

    /**
     * Creates a {@link CommunicationJob} with payload for the driver's command of the given {@link Capability}.
     *
     * @param driver    available driver
     * @param operation one of the {@link Capability}
     *
     * @return {@link CommunicationJob}
     */
    public static CommunicationJob create(final IDeviceDriver driver, final Capability operation,
                                          CommandExecutionContext context, Object payload) {
        return new CommunicationJob(driver.getCommand(operation), context, payload);
    }

    /**
     * Creates a {@link CommunicationJob} for given {@link Capability} and {@link IEMMobDeviceConnection}.
     *
     * @param driver     available driver
     * @param operation  one of the {@link Capability}
     * @param connection device connection
     *
     * @return {@link CommunicationJob}
     */
    public static CommunicationJob create(final IDeviceDriver driver, final Capability operation,
                                          final IEMMobDeviceConnection connection) {
        // Each call creates a new context, so this job's history is kept apart from other jobs on
        // the same connection. Its sub jobs and helper jobs still share it.
        return create(driver, operation, new CommandExecutionContext(connection));
    }

    /**
     * Creates a {@link CommunicationJob} for given {@link Capability} and {@link IEMMobDeviceConnection}.
     *
     * @param driver     available driver
     * @param operation  one of the {@link Capability}
     * @param connection device connection
     *
     * @return {@link CommunicationJob}
     */
    public static CommunicationJob create(final IDeviceDriver driver, final Capability operation,
                                          final IEMMobDeviceConnection connection, final Object payload) {
        // Same as above, with a payload that stands in when the response converts to null.
        return create(driver, operation, new CommandExecutionContext(connection), payload);
    }
}
