package de.fenbetia.desktopclient.report;

/**
 * Marker for the models a {@link Report} renders, one per document of the base type {@code T}.
 */
public interface ReportModel<T> {
}
