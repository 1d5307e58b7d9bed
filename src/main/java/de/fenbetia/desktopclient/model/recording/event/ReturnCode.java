/*
 * Value object embedded in each event row, describing why an event was recorded through a numeric
 * code, an error code, a description, a Type and three flags. Equality and hashing use only the
 * numeric code, so two instances with the same code are equal whatever their text or flags. Type
 * wraps a name string. A shared map keeps one canonical Type per known name, and both Type.get and
 * the three-argument constructor look names up there.
 */
package de.fenbetia.desktopclient.model.recording.event;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.util.HashMap;
import java.util.Map;

@Embeddable
public class ReturnCode {
    private int code;
    private String errorCode;
    private String description;
    private Type type;
    private boolean pwaRelated = false;
    private boolean measurementPresent = false;
    private boolean pwaError = false;

    public ReturnCode(int code, String description, String type) {
        this.code = code;
        this.description = description;
        // An unknown name yields a null type; INVALID is declared below but is not in the map, so
        // it also yields null.
        this.type = ReturnCode.Type.returnCodes.get(type);
    }

    public ReturnCode() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Embedded
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isPwaRelated() {
        return pwaRelated;
    }

    public void setPwaRelated(boolean pwaRelated) {
        this.pwaRelated = pwaRelated;
    }

    public boolean isMeasurementPresent() {
        return measurementPresent;
    }

    public void setMeasurementPresent(boolean measurementPresent) {
        this.measurementPresent = measurementPresent;
    }

    public boolean isPwaError() {
        return pwaError;
    }

    public void setPwaError(boolean pwaError) {
        this.pwaError = pwaError;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses, such as the anonymous ones in ReturnCodeProvider,
        // and rejects null.
        if (!(obj instanceof ReturnCode)) {
            return false;
        }
        // Example: codes 0 and 130 share a description but are unequal, while two instances with
        // code 103 are equal.
        return ((ReturnCode)obj).getCode()==code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(code);
    }

    public static class Type {
        public static final String ERROR = "ERROR";
        public static final String USER_ACTION = "USER_ACTION";
        public static final String SOFTWARE_ACTION = "SOFTWARE_ACTION";
        public static final String UNDEFINED = "UNDEFINED";
        public static final String INVALID = "INVALID";

        /**
         * The map is public and mutable, so entries put here from elsewhere change what get and
         * the constructor resolve.
         */
        public static final Map<String, Type> returnCodes = new HashMap<String, Type>() {{
            put(ERROR, new Type(ERROR));
            put(USER_ACTION, new Type(USER_ACTION));
            put(SOFTWARE_ACTION, new Type(SOFTWARE_ACTION));
            put(UNDEFINED, new Type(UNDEFINED));
        }};

        public static Type get(String code) {
            return returnCodes.get(code);
        }

        /**
         * Type does not override equals, so two Types with the same value match only when they are
         * the same instance, such as the ones held in returnCodes.
         */
        public String value = UNDEFINED;

        public Type() {

        }

        public Type(String value) {
            this.value = value;
        }
    }
}
