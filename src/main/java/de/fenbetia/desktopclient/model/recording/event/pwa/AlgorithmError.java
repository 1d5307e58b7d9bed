/*
 * Maps integer algorithm error codes to AlgorithmError objects. get(int) looks a code up in a
 * static table built once when the class loads, while the public constructors let JSON binding
 * create separate instances of its own. equals is not overridden, so instances compare by
 * reference.
 */
package de.fenbetia.desktopclient.model.recording.event.pwa;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class AlgorithmError {

    public static final int NO_ERROR = 0;
    public static final int BAD_SIGNAL_QUALITY = 1;
    public static final int STROKE_VOLUME = 2;
    public static final int INPUT_SIGNAL = 3;
    public static final int INPUT_PARAMETERS = 4;

    /**
     * Holds one instance for each code 0 through 4; get returns null for any other code.
     */
    private static final Map<Integer, AlgorithmError> errorMap = new HashMap<>() {
        {
            put(NO_ERROR, new AlgorithmError(NO_ERROR));
            put(BAD_SIGNAL_QUALITY, new AlgorithmError(BAD_SIGNAL_QUALITY));
            put(STROKE_VOLUME, new AlgorithmError(STROKE_VOLUME));
            put(INPUT_SIGNAL, new AlgorithmError(INPUT_SIGNAL));
            put(INPUT_PARAMETERS, new AlgorithmError(INPUT_PARAMETERS));
        }
    };

    private int value;

    /**
     * Leaves value at 0, the same as NO_ERROR.
     */
    public AlgorithmError() {
    }

    public AlgorithmError(@JsonProperty int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AlgorithmError get(int value) {
        return errorMap.get(value);
    }

}
