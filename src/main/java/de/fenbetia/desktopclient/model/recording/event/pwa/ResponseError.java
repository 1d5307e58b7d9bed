/*
 * Maps response codes, 0 for no error and -1 to -5 for failures, to one shared ResponseError
 * instance each; get(int) returns null for any other code. The package-private constructor stops
 * classes in other packages from creating instances, and equals is not overridden, so instances
 * compare by reference.
 */
package de.fenbetia.desktopclient.model.recording.event.pwa;

import java.util.HashMap;
import java.util.Map;

public class ResponseError {

    public static final int NO_ERROR = 0;
    public static final int ALGORITHM_ERROR = -1;
    public static final int GENERAL_ERROR = -2;
    public static final int UNSUPPORTED_PROTOCOLVERSION = -3;
    public static final int INVALID_JSON = -4;
    public static final int BAD_REQUEST = -5;

    private static final Map<Integer, ResponseError> errorMap = new HashMap<>(){
        {
            put(NO_ERROR, new ResponseError(NO_ERROR));
            put(ALGORITHM_ERROR, new ResponseError(ALGORITHM_ERROR));
            put(GENERAL_ERROR, new ResponseError(GENERAL_ERROR));
            put(UNSUPPORTED_PROTOCOLVERSION, new ResponseError(UNSUPPORTED_PROTOCOLVERSION));
            put(INVALID_JSON, new ResponseError(INVALID_JSON));
            put(BAD_REQUEST, new ResponseError(BAD_REQUEST));
        }
    };

    /**
     * Final, so the code of a shared instance cannot change after the table is built.
     */
    private final int value;

    ResponseError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResponseError get(int value) {
        return errorMap.get(value);
    }
}
