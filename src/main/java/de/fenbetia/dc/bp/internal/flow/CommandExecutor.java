/*
 * Runs one communication job against a serial device connection, with retries, connection repair
 * and response conversion. exec wraps execInternal with START, ERROR and STOP job events.
 * execInternal loops while attempts remain: it fetches crypto hashes through a nested exec when
 * the command needs them and the hash store is empty, then calls execAttempt. execAttempt prepares
 * the reader, waits the configured gap, writes the command bytes and blocks on the reader's
 * completion future up to the timeout. A successful latest result is converted by postProcess,
 * while a timeout makes repair close and reopen the port and send a SYNC command before the next
 * attempt.
 */
package de.fenbetia.dc.bp.internal.flow;

import de.fenbetia.dc.bp.internal.driver.Capability;
import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.time.StopWatch;

public class CommandExecutor {
    /**
     * Sleep interval after closing and after reopening the port while repairing the connection.
     */
    private static final int SLEEP_DURATION_MILLIS = 100;

    private DefaultResponseConverter responseConverter;
    private LoggerFactory.ExtendedLogger logger;

    public CommandExecutor() {
        this.responseConverter = new DefaultResponseConverter();
        this.logger = LoggerFactory.getLogger(this.getClass());
    }

    /**
     * A CommunicationException from execInternal gets an ERROR event before being rethrown, and
     * STOP is published in the finally block whether the job succeeded or failed; other exception
     * types skip the ERROR event here. The job is returned only when execInternal returned
     * normally.
     */
    public CommunicationJob exec(CommunicationJob job) throws CommunicationException {
        try {
            job.getConnection()
               .publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE.START, job);
            this.execInternal(job);
        } catch (CommunicationException e) {
            job.getConnection()
               .publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE.ERROR, job);
            throw e;
        } finally {
            job.getConnection()
               .publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE.STOP, job);
        }
        return job;
    }

    /**
     * Returns only from inside the loop, on a successful attempt; every other way out of this
     * method ends in a thrown CommunicationException.
     */
    public CommunicationJob execInternal(CommunicationJob job) throws CommunicationException {
        Exception lastException = null;
        // Java monitors are reentrant, so the nested exec started by generateHashBlock on the same
        // thread re-enters this block instead of blocking on it.
        synchronized (this) {
            // With getRetries() of 2 the loop runs while attempts is 0, 1 or 2, and it stops early
            // once abort() has been called; the counter is advanced by newAttempt inside
            // execAttempt.
            while (this.retry(job)) {
                // fetch crypto hashes if the command needs them
                this.generateHashBlock(job);
                // The hash fetch sits before this try, so a CommunicationException from it leaves
                // the loop and the method directly rather than counting as a failed attempt.
                try {
                    this.logger.debug("Exec attempt {} for command {}", job.getAttempts(), job.getCommand()
                                                                                              .getOperation()
                                                                                              .getOperation());
                    CommunicationJob executedJob = this.execAttempt(job);
                    // getLatestResult is the last sub job's result when sub jobs exist, so success
                    // is judged on that one. An unsuccessful result without an exception leaves
                    // lastException as it was and moves on to the next attempt.
                    if (executedJob.getLatestResult().isSuccessful()) {
                        // A ResponseException from conversion lands in the generic catch below, so
                        // a response the policy rejects is retried like any other failure.
                        this.postProcess(executedJob);
                        // stop attempts since execution was successful
                        return executedJob;
                    }
                } catch (InterruptedException e) {
                    job.add(e);
                    // Restores the interrupt flag and stops retrying; the interruption then
                    // surfaces wrapped in a GENERAL_UNKNOWN_ERROR CommunicationException.
                    Thread.currentThread().interrupt();
                    job.getConnection().publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE.ERROR, job);
                    lastException = e;
                    break;
                } catch (TimeoutException e) {
                    // Timeouts are logged at debug level instead of error, and they lead to a
                    // connection repair before the next attempt.
                    lastException = this.handleTimeoutException(job, e);
                } catch (Exception e) {
                    if (!job.getCommand().isSilent()) {
                        this.logger.error(e.getMessage(), e);
                    }
                    job.add(e);
                    job.getConnection().publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE.ERROR, job);
                    lastException = e;
                }
            }
        }
        job.getConnection().publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE.STOP, job);
        // Maps the last recorded failure. A CommunicationException is rethrown unchanged and a
        // ResponseException keeps its code. Anything else becomes GENERAL_UNKNOWN_ERROR, including
        // null when every attempt ended with an unsuccessful result and no exception.
        if (lastException instanceof CommunicationException) {
            throw (CommunicationException) lastException;
        } else if (lastException instanceof IDeviceResponsePolicy.ResponseException) {
            final IDeviceResponsePolicy.ResponseException exception = (IDeviceResponsePolicy.ResponseException) lastException;
            throw new CommunicationException(exception.getCode(), job, lastException.getMessage(), lastException);
        }
        throw new CommunicationException(CommunicationException.ERROR.GENERAL_UNKNOWN_ERROR, job,
                "Command processing failed.",
                lastException);
    }

    /**
     * Records the timeout on the job and publishes ERROR before repairing. It then returns the
     * original exception, so that one stays the reported cause if no later attempt succeeds;
     * repair swallows its own failures.
     */
    private Exception handleTimeoutException(CommunicationJob job, TimeoutException e) {
        if (!job.getCommand().isSilent()) {
            this.logger.debug("Received timeout for operation {}", job.getCommand()
                                                                      .getOperation()
                                                                      .getOperation());
            this.logger.trace(e.getMessage(), e);
        }
        job.add(e);
        job.getConnection().publishJobEvent(AbstractDeviceConnection.CommunicationJobListener.TYPE.ERROR, job);
        this.repair(job);
        return e;
    }

    /**
     * Runs GENERATE_HASH on the same context through exec, so that job gets its own events and
     * retries; once the hash store is no longer empty, later calls skip the fetch.
     */
    private void generateHashBlock(CommunicationJob job) {
        if (job.getCommand()
               .getCommandConversionPolicy()
               .needsEncryptionHashes()
            && job.getDeviceInformation()
                  .getHashStore()
                  .empty()) {
            this.logger.debug("Fetching crypto hashes from device");
            this.exec(CommunicationJobFactory.create(job.getConnection()
                                                        .getDriver(), Capability.GENERATE_HASH, job.getContext()));
        }
    }

    private boolean retry(CommunicationJob job) {
        return job.getAttempts() < job.getCommand().getRetries() + 1 && !job.isAborted();
    }

    /**
     * Converts the main job's response first and then each sub job's in list order; a
     * ResponseException from any of them stops the remaining conversions.
     */
    public void postProcess(CommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        this.responseConverter.convert(job);
        for (ICommunicationJob subJob : job.getSubJobs()) {
            this.responseConverter.convert(subJob);
        }
    }

    /**
     * @param job current job attempt
     *
     * @return Returns current job
     */
    public CommunicationJob execAttempt(final CommunicationJob job)
        throws IOException, InterruptedException, ExecutionException, TimeoutException {
        this.logger.debug("{}@{}: Preparing reader", job.getCommand()
                                                        .getOperation()
                                                        .getOperation(), job.getConnection()
                                                                            .getPort()
                                                                            .getSystemPath());
        // always makes sense to prepare streaming of results before writing to prevent missing the
        // response.
        job.getConnection().getReader().prepare(job.getCommand(), job);
        // Holds off until the connection allows the next command, using the gap for this profile
        // and operation; with TimingProvider's defaults and no profile that is 20 ms for SYNC and
        // 75 ms otherwise.
        job.getConnection().wait4exec(Duration.ofMillis(job.getConnection()
                                                           .getTimingProvider()
                                                           .getGap(job.getDeviceProfile(), job.getCommand()
                                                                                              .getOperation())));

        final ICommand command = job.getCommand();
        final CommandExecutionContext context = job.getContext();

        // The bytes are built from both command and job, and they are stored in the result before
        // writing, so they are present even if the write fails.
        final byte[] commandAsByte = command.getCommand(job);
        job.getResult().setCommand(commandAsByte);
        this.logger.logBlock(String.format("Writing command %s: ", command.getOperation().getOperation()),
                commandAsByte, job);
        // The attempt is counted before the write, so a write that throws still uses up one try.
        job.newAttempt();
        context.getDeviceConnection()
               .getPort()
               .getPhysicalPort().getOutputStream()
                                 .write(commandAsByte);

        // With TimingProvider's defaults and no profile this is 150 ms for SYNC and 750 ms
        // otherwise.
        int timeout = job.getConnection().getTimingProvider().getTimeout(job.getDeviceProfile(),
                job.getCommand().getOperation());
        try {
            this.logger.debug("Waiting at most {} ms for response of {}.", timeout, job.getCommand()
                                                                                        .getOperation()
                                                                                        .getOperation());
            final StopWatch watch = new StopWatch();
            watch.start();
            // get throws TimeoutException once the wait runs out and ExecutionException if the
            // reader's future failed; only a completed wait adds its time to the job's durations.
            context.getDeviceConnection().getReader().isFinished().get(timeout, TimeUnit.MILLISECONDS);
            watch.stop();
            job.addDuration(watch.getTime());
            this.logger.debug("Received response for operation {} from device within {} ms.", job.getCommand()
                                                                                                 .getOperation()
                                                                                                 .getOperation(),
                    watch.getTime());
        } finally {
            this.logger.debug("{}@{}: Reader finished", job.getCommand()
                                                           .getOperation()
                                                           .getOperation(), job.getConnection()
                                                                               .getPort()
                                                                               .getSystemPath());
            // Runs on success and failure alike, so the connection records activity for every
            // attempt that reached the wait.
            context.getDeviceConnection().trackActivity();
        }

        return job;
    }

    /**
     * In some cases reading process can break up, having a corrupt inputstream for instance. It
     * will not return any response until connection has been closed and reopened. Here we try to
     * initialize a repair process in order to close and reopen connection, afterwards sync
     * capability will be called. NOTE This will only work if driver for device connection has been
     * determined. In other cases it cannot guarantee to fully recover connection.
     *
     */
    private void repair(CommunicationJob job) {
        try {
            if (!this.repairAble(job)) {
                return;
            }
            this.logger.info("Try to repair connection. Closing connection and wait {} ms",
                    SLEEP_DURATION_MILLIS);
            // Closes, waits 100 ms, reopens and waits another 100 ms, so a repair costs at least
            // 200 ms before the SYNC command is written.
            job.getConnection().getPort().getPhysicalPort().closePort();
            TimeUnit.MILLISECONDS.sleep(SLEEP_DURATION_MILLIS);
            this.logger.info("Opening connection and wait {} ms", SLEEP_DURATION_MILLIS);
            job.getConnection().getPort().getPhysicalPort().openPort();
            TimeUnit.MILLISECONDS.sleep(SLEEP_DURATION_MILLIS);
            job.getConnection().trackActivity();
            // The SYNC runs as a single attempt through execAttempt, without retries, events or
            // conversion, and its result is not inspected; only an exception marks the repair as
            // failed, and that is merely logged.
            this.execAttempt(
                    CommunicationJobFactory.create(job.getConnection().getDriver(), Capability.SYNC, job.getContext()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            this.logger.info("Repairing connection was interrupted.");
        } catch (Exception e) {
            this.logger.info("Failed to repair connection.");
            this.logger.debug(e.getMessage(), e);
        }
    }

    /**
     * Returns true only when the connection has a driver, which is needed to build the SYNC job,
     * and the failed command is neither SYNC nor SYNC_SILENT.
     */
    private boolean repairAble(CommunicationJob job) {
        if (job.getConnection().getDriver() == null) {
            this.logger.debug("Device not detected. Repair of connection {} not possible.", job.getConnection()
                                                                                               .getPort()
                                                                                               .getSystemPath());
            return false;
        }
        if (job.getCommand().getOperation() == Capability.SYNC || job.getCommand()
                                                                     .getOperation() == Capability.SYNC_SILENT) {
            this.logger.debug("Sync commands cannot be repaired.");
            return false;
        }
        return true;
    }
}
