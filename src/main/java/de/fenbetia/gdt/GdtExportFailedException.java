/*
 * Checked exception for a failed GDT export, with a message and optionally the cause.
 */
package de.fenbetia.gdt;

public class GdtExportFailedException extends Exception {

    public GdtExportFailedException(String message) {
        super(message);
    }

    public GdtExportFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
