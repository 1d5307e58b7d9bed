/*
 * Report error with no specific category, created bare or wrapping a cause.
 */
package de.fenbetia.desktopclient.report.exception;

public class UnknownReportException extends ReportException {
    public UnknownReportException(){
        super();
    }

    public UnknownReportException(Throwable e){
        super(e);
    }
}
