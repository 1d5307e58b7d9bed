package de.fenbetia.desktopclient.report;

import de.fenbetia.desktopclient.report.exception.ReportDataMappingException;

import java.util.List;

/**
 * A report over documents of the base type {@code T}.
 */
public interface Report<T> {

    ReportContext<T> getReportContext(List<T> docs) throws ReportDataMappingException;

    ReportContext<T> getReportContext(List<T> docs, ReportContext<T> context) throws ReportDataMappingException;

    byte[] render(ReportContext<T> context);

    String getFilename(ReportContext<T> context);
}
