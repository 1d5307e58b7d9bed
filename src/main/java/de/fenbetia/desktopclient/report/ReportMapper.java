package de.fenbetia.desktopclient.report;

/**
 * Maps a document of the base type {@code T} to the model its report renders.
 */
public interface ReportMapper<T, R extends ReportModel<T>> {

    R toReport(T doc);
}
