/*
 * Report error for a requested output format that is not supported, created bare or wrapping a
 * cause.
 */
package de.fenbetia.desktopclient.report.exception;

public class UnsupportedReportFormatException extends ReportException {
    public UnsupportedReportFormatException() {
        super();
    }

    public UnsupportedReportFormatException(Throwable e) {
        super(e);
    }
}
