/*
 * Checked exception for report creation failures, with an optional cause.
 */
package de.fenbetia.desktopclient.report.exception;

public class ReportException extends Exception {
    public ReportException() {
        super();
    }

    public ReportException(Throwable e) {
        super(e);
    }
}
