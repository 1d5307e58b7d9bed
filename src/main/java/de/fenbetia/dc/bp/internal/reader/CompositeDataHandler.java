package de.fenbetia.dc.bp.internal.reader;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.flow.CommunicationJob;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;
import de.fenbetia.dc.commons.internal.ISerialPortReader;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a composite operation which consists of multiple other separate operations.
 * To configure the data handler, add the static commands via {@link #addCommand(ICommand)}.
 * If a validation of the input is expected, use the {@link IResponseValidator} interface.
 *
 */
public class CompositeDataHandler implements ISerialPortReader.DataHandler<IEMMobDeviceConnection, AbpmDeviceProfile> {
    private LoggerFactory.ExtendedLogger logger = LoggerFactory.getLogger(getClass());

    private List<ICommand> commands = new ArrayList<>();
    private List<IResponseValidator> validators = new ArrayList<>();

    /**
     * Commands are turned into sub-jobs only on the job's first attempt. Returns this so calls can
     * be chained.
     */
    public ISerialPortReader.DataHandler addCommand(ICommand command) {
        commands.add(command);
        return this;
    }

    /**
     * Adds a response validator to this {@link CompositeDataHandler}.<br/>
     *     If a validator throws a {@link IDeviceResponsePolicy.ResponseException} during
     *     {@link IResponseValidator#validate(byte[], ICommunicationJob)}, the exception is logged
     *     and the job is assumed successful.<br/>
     *
     * If one of the validators does not match no further validation step is considered.
     */
    public CompositeDataHandler withValidation(IResponseValidator validator) {
        this.validators.add(validator);
        return this;
    }

    @Override
    public boolean handle(ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job, ICommand command) {
        // The composite's own response is read first with the plain handler. A read failure throws
        // from here, so validators only ever see a fully read response.
        DefaultDataHandler defaultDataHandler = new DefaultDataHandler();
        defaultDataHandler.handle(job, command);
        // Validators run in the order they were added. The first one that throws ends validation.
        for (IResponseValidator v: validators) {
            try {
                v.validate(job.getResult().getResponseBytes(), job);
            } catch (IDeviceResponsePolicy.ResponseException e) {
                logger.error(e.getMessage(), e);
                job.getResult().setSuccessful(true);
                // Returning here means no sub-jobs are created or run for this attempt.
                return true;
            }
        }

        //if we are here, then all validations passed
        if (job.getResult().isSuccessful()) {
            // Sub-jobs are added only when the attempt count is 1. Retries reuse the sub-jobs
            // already added instead of adding duplicates.
            initJob(job);
        } else {
            return false;
        }
        // A single instance serves all sub-jobs, so its last-data time carries over from one
        // sub-job to the next.
        DefaultDataHandler nestedHandler = new StreamDataHandler();
        // no handling of the result is required, since all is handled in the nestedHandler
        job.getSubJobs().stream().forEach( sj -> {
            sj.newAttempt();
            nestedHandler.handle(sj, sj.getCommand());
        });

        return true;
    }

    private void initJob(ICommunicationJob job) {
        if (job.getAttempts() == 1 ) {
            logger.debug("Initializing subjobs for CompositeDataHandler for operation {}", job.getCommand().getOperation().getOperation());
            // The job must be a CommunicationJob, or the cast throws ClassCastException.
            commands.stream().forEach(c -> {
                ((CommunicationJob)job).addSubJob(c);
            });
        }
    }
}
