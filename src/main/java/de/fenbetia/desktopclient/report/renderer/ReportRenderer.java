/*
 * Contract for turning a report template and its context into the bytes of one output format,
 * which getFormat names.
 */
package de.fenbetia.desktopclient.report.renderer;

import de.fenbetia.desktopclient.report.Report;
import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.report.exception.ReportRenderingException;

public interface ReportRenderer {
    ReportService.ReportFormat getFormat();

    <T> byte[] render(Report<T> template, ReportContext<T> context) throws ReportRenderingException;
}
