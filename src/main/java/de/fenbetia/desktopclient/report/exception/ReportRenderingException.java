/*
 * Wraps a failure raised while rendering a report into its output.
 */
package de.fenbetia.desktopclient.report.exception;

public class ReportRenderingException extends ReportException {
    public ReportRenderingException(Throwable e) {
        super(e);
    }
}
