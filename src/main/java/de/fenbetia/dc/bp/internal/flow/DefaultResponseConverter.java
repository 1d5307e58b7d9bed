/*
 * Turns a job's raw response bytes into a value with the command's response policy and stores it
 * in the job's result. It then applies that value to the device information and publishes it as an
 * event. CommandExecutor.postProcess calls convert for the main job and each sub job.
 */
package de.fenbetia.dc.bp.internal.flow;

import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.util.function.BiConsumer;

public class DefaultResponseConverter {

    private LoggerFactory.ExtendedLogger logger;

    public DefaultResponseConverter() {
        this.logger = LoggerFactory.getLogger(this.getClass());
    }

    /**
     * Converts the response of the job and updates the device information with the converted value,
     * falling back to the job's payload if there is none.
     */
    public void convert(ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // set result
        try {
            // A missing policy gives null. A ResponseException from the policy propagates after
            // the finally block has written the job to the file log, so no device information is
            // updated.
            job.getResult().setConvertedResponse(this.convert(job.getCommand(), job));
            this.logger.debug("{}@{}: Converted response:{}", job.getCommand().getOperation().getOperation(),
                    job.getConnection().getPort().getSystemPath(), job.getResult().getConvertedResponse());
        } finally {
            this.logger.file(job);
        }

        final String resultPropertyPath = job.getCommand().getOperation().getDeviceInformationPropertyPath();
        final AbstractDeviceInformation deviceInformation = job.getDeviceInformation();
        Object value = job.getResult().getConvertedResponse();
        // Without a converted value the job's payload is used; for example, a command without a
        // response policy applies the payload the job was created with.
        if (null == value) {
            value = job.getPayload();
        }
        final BiConsumer<AbstractDeviceInformation, Object> updater =
                job.getCommand().getOperation().getDeviceInformationUpdater();
        if (updater != null) {
            updater.accept(deviceInformation, value);
        }
        // Publish events for specific paths
        if (resultPropertyPath != null) {
            // Published only for operations that have a property path, and it carries the job's
            // current duration.
            job.getConnection()
               .publishEvent("Unknown", resultPropertyPath, value, job.getCommand()
                                                                      .getOperation(),
                       job.getDurationMillis());
        }
    }

    private Object convert(ICommand command, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        if (command.getResponsePolicy() == null) {
            return null;
        }
        return command.getResponsePolicy().process(command, job.getResult().getResponseBytes(), job);
    }
}
