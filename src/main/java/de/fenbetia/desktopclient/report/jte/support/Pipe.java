/*
 * Converts a template value, with optional arguments, into display text.
 */
package de.fenbetia.desktopclient.report.jte.support;

public interface Pipe {
    String transform(Object value, Object... args);
}
