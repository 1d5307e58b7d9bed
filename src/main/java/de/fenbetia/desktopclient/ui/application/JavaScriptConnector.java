/*
 * Invokes a method by name with arguments, returning its result as the type the caller expects.
 */
package de.fenbetia.desktopclient.ui.application;

public interface JavaScriptConnector {
    <T> T call(String methodName, Object... args);
}
