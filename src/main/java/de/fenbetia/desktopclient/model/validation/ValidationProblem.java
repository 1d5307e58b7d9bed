/*
 * Immutable description of one validation problem: the property path it concerns, a message and a
 * code, all fixed at construction.
 */
package de.fenbetia.desktopclient.model.validation;

public class ValidationProblem {

    private final String propertyPath;
    private final String message;
    private final String code;

    /**
     * Values are stored as given; none is checked for null.
     */
    public ValidationProblem(String propertyPath, String message, String code) {
        this.propertyPath = propertyPath;
        this.message = message;
        this.code = code;
    }

    public String getPropertyPath() {
        return propertyPath;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
