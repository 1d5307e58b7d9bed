/*
 * Holds one command's execution state: the command and shared context, attempt counter, abort
 * flag, recorded exceptions, result, optional payload, attributes and sub jobs. exec times the run
 * and hands the job to its own CommandExecutor, which reads the counter and abort flag, fills the
 * result and records exceptions. stop, which adds the job to the context's history, is reached
 * only when the executor returns normally. Sub jobs share the context, and when present their last
 * result is what the executor checks for success.
 */
package de.fenbetia.dc.bp.internal.flow;

import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.Command;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.StopWatch;

/**
 * {@link ICommunicationJob} of IEMMobility.
 */
public class CommunicationJob
    implements ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> {
    private final LocalDateTime timestamp = LocalDateTime.now();
    private int attempts = 0;
    private boolean aborted = false;
    /**
     * Total time of the last exec that returned normally; it keeps its previous value, 0 at first,
     * when exec throws.
     */
    private Long durationMillis = 0L;
    /**
     * Per-attempt response wait times added by the executor, one entry for each wait that
     * completed within the timeout.
     */
    private List<Long> durations = new ArrayList<>();
    private StopWatch watch = new StopWatch();

    public LocalDateTime getTimestamp() {
        return this.timestamp;
    }

    private List<Exception> exceptions = new ArrayList<>();

    public void add(Exception e) {
        this.exceptions.add(e);
    }

    public Exception getLatestException() {
        // Returns the exception recorded last, or null when none was recorded.
        return this.exceptions.isEmpty() ? null : this.exceptions.get(this.exceptions.size() - 1);
    }

    /**
     * Each job builds its own executor, so the executor's lock only serializes calls made through
     * this job's executor.
     */
    private CommandExecutor commandExecutor = new CommandExecutor();
    /**
     * Job attributes for optionally enriching actual job with cargo.
     */
    private Map<String, Object> attributes = new HashMap<>();
    private ICommand command;
    private Integer expectedResultSize;
    private CommandExecutionContext context;
    private Result<Object> result = new Result<>();
    private Object payload;

    private List<ICommunicationJob> subJobs = new ArrayList<>();

    public CommunicationJob(final ICommand command, final CommandExecutionContext context) {
        this.command = command;
        this.context = context;
    }

    public CommunicationJob(final ICommand command, final CommandExecutionContext context, Object payload) {
        this(command, context);
        this.payload = payload;
    }

    @Override
    public Integer getExpectedResultSize() {
        // A value set through setExpectedResultSize wins, and null falls back to the command's
        // result size.
        return this.expectedResultSize != null ? this.expectedResultSize : this.command.getResultSize();
    }

    /**
     * Overrides the result size expected by the command.
     *
     * @param expectedResultSize
     */
    public CommunicationJob setExpectedResultSize(Integer expectedResultSize) {
        this.expectedResultSize = expectedResultSize;
        return this;
    }

    /**
     * Adds a sub job to current job. The sub job inherits the attributes of this job.
     */
    public CommunicationJob addSubJob(final ICommand command) {
        // The sub job gets this job's context and a copy of the attributes at this moment, so
        // attributes added to the parent later are not seen by it.
        CommunicationJob subJob = new CommunicationJob(command, this.context);
        subJob.addAllJobAttributes(this.attributes);
        this.subJobs.add(subJob);
        return subJob;
    }

    /**
     * @return attempts of this job until it was finally successful
     */
    @Override
    public int getAttempts() {
        return this.attempts;
    }


    public boolean isAborted() {
        return this.aborted;
    }

    /**
     * Only publishes successful jobs for the time being
     */
    public CommunicationJob stop() {
        // exec chains this onto the executor's normal return, which happens only after a
        // successful attempt; a thrown CommunicationException skips it.
        this.context.stopJob(this);
        return this;
    }



    private LoggerFactory.ExtendedLogger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public ICommunicationJob exec() throws CommunicationException {
        // The watch is reset first so that a job run again starts from zero instead of failing on
        // an already stopped StopWatch.
        this.watch.reset();
        this.watch.start();
        this.logger.debug(" ----> Starting job execution: {}", this.command.getOperation().getOperation());
        this.commandExecutor.exec(this).stop();

        this.logger.debug(" ----> Job execution finished {}", this.command.getOperation().getOperation());
        this.watch.stop();
        this.durationMillis = watch.getTime();
        this.logger.debug("----> Duration of {}: {} ms", this.command.getOperation()
                                                                     .getOperation(), this.durationMillis);

        return this;
    }

    @Override
    public IEMMobDeviceConnection getConnection() {
        return this.context.getDeviceConnection();
    }

    @Override
    public AbpmDeviceInformation getDeviceInformation() {
        return this.getConnection().getDeviceInformation();
    }

    @Override
    public Object getJobAttribute(String key) {
        return this.attributes.get(key);
    }

    @Override
    public ICommand getCommand() {
        return this.command;
    }

    public void setCommand(final Command command) {
        this.command = command;
    }

    @Override
    public Result<Object> getResult() {
        return this.result;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    @Override public AbpmDeviceProfile getDeviceProfile() {
        return this.getConnection().getDeviceInformation().getProfile();
    }

    @Override
    public Result getLatestResult() {
        // The executor judges success on this, so with sub jobs the parent's own result is ignored
        // and the sub job added last decides.
        if (this.subJobs.isEmpty()) {
            return this.result;
        }
        return this.subJobs.get(this.subJobs.size() - 1).getResult();
    }

    /**
     * Adds job attribute for later reuse i.e. processing.
     *
     * @param key   arbitrary key
     * @param value arbitrary value
     */
    @Override
    public ICommunicationJob addJobAttribute(String key, Object value) {
        this.attributes.put(key, value);
        return this;
    }

    /**
     * Add a set of attributes,
     *
     * @param attributes
     */
    public void addAllJobAttributes(Map<String, Object> attributes) {
        this.attributes.putAll(attributes);
    }

    public CommandExecutionContext getContext() {
        return this.context;
    }

    @Override
    public Long getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public void abort() {
        // Takes effect before the next attempt, when the executor's retry check reads the flag; a
        // running attempt is not interrupted.
        this.aborted = true;
    }

    @Override public void newAttempt() {
        // Called by the executor just before writing the command bytes.
        this.attempts++;
    }

    public void addDuration(Long durationMillis) {
        this.durations.add(durationMillis);
    }

    @Override
    public List<ICommunicationJob> getSubJobs() {
        return this.subJobs;
    }
}
