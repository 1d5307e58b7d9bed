package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.exception.CommunicationException;

import java.util.List;

/**
 * Defines a collection of required command data and a handler for processing the raw result data.
 *
 * @param <C> the device context specific connection implementation.
 * @param <P> the device context specific profile implementation.
 */
public interface ICommunicationJob<C extends AbstractDeviceConnection, P extends DeviceProfile> {

    /**
     * Result of the command processing.
     * The handler must ensure that the communication result is evaluated correctly.
     */
    class Result<T> {

        /**
         * The setters keep the given arrays by reference without copying, so later changes by the
         * caller show through.
         */
        private byte[] command;
        private byte[] responseBytes;
        private T convertedResponse;
        /**
         * A result counts as failed until setSuccessful(true) is called.
         */
        private boolean successful = false;
        private Exception exception;

        /**
         * null until a response policy has converted the response.
         */
        public T getConvertedResponse() {
            return convertedResponse;
        }

        public void setConvertedResponse(T convertedResponse) {
            this.convertedResponse = convertedResponse;
        }

        /**
         * @return the command
         */
        public byte[] getCommand() {
            return command;
        }

        public void setCommand(final byte[] command) {
            this.command = command;
        }

        /**
         * @return the responseBytes
         */
        public byte[] getResponseBytes() {
            return responseBytes;
        }

        public void setResponseBytes(final byte[] response) {
            responseBytes = response;
        }

        /**
         * @return the success flag.
         */
        public boolean isSuccessful() {
            return successful;
        }

        public void setSuccessful(final boolean successful) {
            this.successful = successful;
        }

        /**
         * null unless a failure was recorded with setException.
         */
        public Exception getException() {
            return exception;
        }

        public void setException(Exception exception) {
            this.exception = exception;
        }

    }

    C getConnection();

    ICommand getCommand();

    Integer getExpectedResultSize();

    Result<Object> getResult();

    /**
     * @return the data payload attached to this job.
     */
    Object getPayload();

    /**
     * @return profile information related to this job.
     */
    P getDeviceProfile();

    /**
     * @return the output data.
     */
    Result getLatestResult();

    AbstractDeviceInformation getDeviceInformation();

    /**
     * Attributes can be used to add additional data to the job.
     *
     * @param attributeName name of the attribute
     * @param <T>           data type
     * @return the attribute data
     */
    <T> T getJobAttribute(String attributeName);

    ICommunicationJob addJobAttribute(String attributeName, Object data);

    /**
     * Execute the given job and perform transmission of data.
     *
     * @throws CommunicationException
     */
    ICommunicationJob exec() throws CommunicationException;

    Long getDurationMillis();

    /**
     * Tries to stops the active job processing.
     */
    void abort();

    /**
     * Counts calls to newAttempt for this job.
     */
    int getAttempts();

    /**
     * Signals invocation of a new job attempt.
     */
    void newAttempt();

    /**
     * @return all sub jobs in the order of execution. E.g. first successful jobs and last job is failed or last.
     */
    List<ICommunicationJob> getSubJobs();
}
