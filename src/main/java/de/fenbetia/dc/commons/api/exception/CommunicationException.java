/*
 * Unchecked exception for device communication failures. It always carries an ERROR value naming
 * the failure class, and the constructors that take an ICommunicationJob also keep the job that
 * was running. The job reference is transient, so serialization drops it while the error code
 * survives. Callers can branch on getCode instead of parsing the message.
 */
package de.fenbetia.dc.commons.api.exception;

import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * Device communication specific exception.
 */
public class CommunicationException extends RuntimeException {

    /**
     * Communication specific errors.
     */
    public enum ERROR {
        /**
         * Each constant pairs a numeric code with a fixed description. The leading digit groups
         * related failures: 1xxx device state, 2xxx job data, 3xxx communication, 4001 hardware,
         * 5001 connection, 6000 input and 9001 unknown.
         */
        DEVICE_HAS_TO_BE_CLEARED(1000,
                "Device action clear has to be performed before intended action can be performed."),
        DEVICE_PREPARATION_FAILED(1001, "Device preparation failed."),
        DEVICE_BUSY(1002, "Device is busy. No exclusive access granted."),
        JOB_DATA_VALIDATION_FAILED(2000, "Job data invalid. See details."),
        JOB_DATA_CONVERSION_FAILED(2001, "Job data invalid. Conversion failed."),
        COMMUNICATION_TIMEOUT(3001, "Communication timed out."),
        COMMUNICATION_INVALID_RESPONSE_DATA(3002, "Communication invalid response data."),
        COMMUNICATION_GENERAL_ERROR(3003, "Communication general error."),
        HARDWARE_ERROR(4001, "Hardware error."),
        CONNECTION_LOST(5001, "Connection lost."),
        INPUT_DATA_INVALID(6000, "Input data is invalid."),
        GENERAL_UNKNOWN_ERROR(9001, "Unknown error.");
        /**
         * Package-private fields with no getters, so only code in this package reads the numeric
         * code or description directly.
         */
        int code;
        String description;

        ERROR(final int code, final String description) {
            this.code = code;
            this.description = description;
        }
    }

    private final ERROR code;
    /**
     * Transient, so it reads back as null after deserialization. Constructors without a job
     * parameter also leave it null.
     */
    private transient ICommunicationJob job;

    /**
     * With no message, getMessage returns null, and the error code alone describes the failure.
     */
    public CommunicationException(final ERROR code) {
        super();
        this.code = code;
    }

    public CommunicationException(final ERROR code, final String message) {
        super(message);
        this.code = code;
    }

    public CommunicationException(final ERROR code, final String message, final Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public CommunicationException(final ERROR code, final ICommunicationJob communicationJob, final String message) {
        super(message);
        job = communicationJob;
        this.code = code;
    }

    public CommunicationException(final ERROR type, final ICommunicationJob communicationJob, final Throwable cause) {
        // Passing only the cause makes the message default to the cause's toString, as
        // Throwable(Throwable) does.
        super(cause);
        job = communicationJob;
        code = type;
    }

    public CommunicationException(final ERROR type, final ICommunicationJob communicationJob, final String message,
                                  final Throwable cause) {
        super(message, cause);
        job = communicationJob;
        code = type;
    }

    /**
     * @return the error code.
     */
    public ERROR getCode() {
        return code;
    }

    public ICommunicationJob getJob() {
        return job;
    }
}
