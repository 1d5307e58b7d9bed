package de.fenbetia.dc.commons.api.domain;

import java.io.Serializable;

/**
 * device return code event
 *
 * there are possibly different difficulty to differentiate the return code itself on the physical device
 * Use cases::
 *      sometimes return code data is inoperable because of parsing errors in the array
 *
 * return code object is the container independent format for serialisation
 * layer: driver level - device connection
 */
public class ReturnCode implements Serializable {

    /**
     * return code type
     * Types:
     *      - error: an error occured
     *      - user action: device wanted a user action - szenario: user who detached the cable
     *      - software action: something is done by the device on its own
     *      - undefined: any other operation was recognized from device manufacturer, but undefined to software action or user action
     */
    public enum TYPE {

        /** error code */
        ERROR,

        /** user defined action was needed */
        USER_ACTION,

        /** action by the device itself */
        SOFTWARE_ACTION,

        /** no certain operation was concerned */
        UNDEFINED,

        /**
         * no useful information, good to know in terms of parsing error
         * see creation site for possible root cause analysis
         */
        INVALID
    }

    /** return code */
    private int code;

    /** original code */
    private int originalCode;

    /** optional detail description explaining the error taxonomy */
    private String errorCode;

    /** return code description */
    private String description;

    /** return code type */
    private ReturnCode.TYPE type;

    /** pwa related */
    private boolean pwaRelated = false;

    /** measurement present */
    private boolean measurementPresent = false;

    /** pwa error so far */
    private boolean pwaError = false;

    /**
     * @return pwa errors
     */
    public boolean isPwaError() {
        return pwaError;
    }

    /**
     * sets pva error
     * @param pwaError pwa error or not
     */
    public void setPwaError(boolean pwaError) {
        this.pwaError = pwaError;
    }

    /**
     * ctor
     * @param code code
     */
    public ReturnCode(int code) {
        // Unlike the three-argument constructor, this leaves originalCode at 0, and type,
        // description and errorCode at null.
        this.code = code;
    }

    /**
     * ctor
     */
    public ReturnCode() {
    }

    /**
     * ctor
     * @param code code
     * @param description description
     * @param type code type
     */
    public ReturnCode(int code, String description, TYPE type) {
        this.code = code;
        // This keeps the code as first given, so a later setCode does not lose it.
        this.originalCode = code;
        this.description = description;
        this.type = type;
    }

    /**
     * ctor
     * @param code code
     * @param errorCode error code
     * @param description description, may be auto generated
     * @param type code type
     */
    public ReturnCode(int code, String description, String errorCode, TYPE type) {
        // The parameter order is code, description, errorCode, type. originalCode is not set and
        // stays 0.
        this.code = code;
        // A null errorCode becomes "", so this constructor never leaves it null. The other
        // constructors and setErrorCode can leave or set null.
        this.errorCode = ((errorCode == null) ? "" : errorCode);
        this.description = description;
        this.type = type;
    }

    /**
     * @return measurement present
     */
    public boolean isMeasurementPresent() {
        return measurementPresent;
    }

    /**
     * @param measurementPresent measurement present
     */
    public ReturnCode setMeasurementPresent(boolean measurementPresent) {
        // This returns this for chaining, unlike the other setters.
        this.measurementPresent = measurementPresent;
        return this;
    }

    /**
     * @return return code
     */
    public int getCode() {
        return code;
    }

    /**
     * @return error code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode error code
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return is pwa related
     */
    public boolean isPwaRelated() {
        return pwaRelated;
    }

    /**
     * @param pwaRelated pwa related or not
     */
    public void setPwaRelated(boolean pwaRelated) {
        this.pwaRelated = pwaRelated;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return return code type
     */
    public TYPE getType() {
        return type;
    }

    /**
     * sets the code
     * @param code code
     */
    public void setCode(int code) {
        // originalCode is left unchanged, so the two may differ after this call.
        this.code = code;
    }

    /**
     * @return the original code as it was before modifications were done by the software
     */
    public int getOriginalCode() {
        return originalCode;
    }

    /**
     * @param originalCode internal code
     */
    public void setOriginalCode(int originalCode) {
        this.originalCode = originalCode;
    }
}
