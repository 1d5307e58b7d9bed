package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.api.driver.Operation;

/**
 * provides timings for controlling communication
 *
 * commands and requests grouped according to there error prone level.
 * The more a command is error prone the more gap time is set.
 * the following timings are determined:
 *
 *  - gap : sleep time before a new request will be issued
 *  - timeout : time until communication is stopped and exception is raised
 */
public interface ITimingProvider {

    /**
     * @return get time to wait for the next action for getting stream data from nova
     */
    int getWaitForStreamDataGap();

    /**
     * defined gap for the given profile and operation
     * @param type type
     * @param operation related operation
     * @return gap period
     */
    int getGap(DeviceProfile type, Operation operation);

    /**
     * defined timeout for the given type and operation
     * @param type type
     * @param operation related operation
     * @return timeout period
     */
    int getTimeout(DeviceProfile type, Operation operation);

    /**
     * @return execution gap
     */
    int commandExecutionGap();
}
