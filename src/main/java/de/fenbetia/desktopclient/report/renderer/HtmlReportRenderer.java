/*
 * Produces the HTML form of a report by letting the template render itself with the context. Any
 * exception from rendering is logged and rethrown wrapped in ReportRenderingException, so callers
 * only have to handle that type. PdfReportRenderer creates its own instance to obtain the HTML
 * that it prints.
 */
package de.fenbetia.desktopclient.report.renderer;

import de.fenbetia.desktopclient.report.Report;
import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.report.exception.ReportRenderingException;

import io.avaje.inject.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class HtmlReportRenderer implements ReportRenderer {

    private static final Logger LOGGER = LoggerFactory.getLogger(HtmlReportRenderer.class);

    @Override
    public ReportService.ReportFormat getFormat() {
        return ReportService.ReportFormat.HTML;
    }

    @Override
    public <T> byte[] render(Report<T> template, ReportContext<T> context) throws ReportRenderingException {
        try {
            return template.render(context);
        } catch (Exception e) {
            LOGGER.error("Rendering of report failed: ", e);
            throw new ReportRenderingException(e);
        }
    }
}
