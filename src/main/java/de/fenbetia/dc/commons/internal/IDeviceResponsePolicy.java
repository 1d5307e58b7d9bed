package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.exception.CommunicationException;

/**
 * Process the result response into a value.
 */
public interface IDeviceResponsePolicy<T> {

    /**
     * @param command  request command.
     * @param response response data.
     * @param job      the communication data as expected as input for the command.
     * @return the converted result.
     * @throws ResponseException in case data is invalid.
     */
    T process(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException;

    /**
     * If the data read from device conforms a fix block size it might be necessary to read them before conversion.
     *
     * @return the size if a specific amount of data is expected. null for all other cases.
     */
    Integer getResultSize();

    /**
     * Signals issues during the validation of response data.
     */
    class ResponseException extends Exception {

        /**
         * Default code when a constructor is given no explicit error.
         */
        private CommunicationException.ERROR code = CommunicationException.ERROR.COMMUNICATION_INVALID_RESPONSE_DATA;
        /**
         * expected and actual stay 0 unless the four-argument constructor is used.
         */
        private int expected;
        private int actual;

        public ResponseException(final String msg) {
            super(msg);
        }

        public ResponseException(final String msg, final CommunicationException.ERROR error) {
            super(msg);
            this.code = error;
        }

        public ResponseException(final String msg, final int expected, final int actual,
                                 final CommunicationException.ERROR error) {
            // The counts are appended directly to msg with no separator. For example, "Bad length
            // " with 4 and 2 gives "Bad length expected: 4, actual: 2".
            super(msg + String.format("expected: %d, actual: %d", expected, actual));
            this.expected = expected;
            this.actual = actual;
            this.code = error;
        }

        public CommunicationException.ERROR getCode() {
            return code;
        }

        public int getExpected() {
            return expected;
        }

        public int getActual() {
            return actual;
        }
    }
}
