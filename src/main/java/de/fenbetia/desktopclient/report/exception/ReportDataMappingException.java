/*
 * Wraps a failure raised while mapping source documents into report models.
 */
package de.fenbetia.desktopclient.report.exception;

public class ReportDataMappingException extends ReportException {
    public ReportDataMappingException(Throwable e) {
        super(e);
    }
}
