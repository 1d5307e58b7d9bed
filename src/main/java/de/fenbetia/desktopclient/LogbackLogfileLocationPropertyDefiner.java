/*
 * Gives Logback the log directory path from FileUtils as a property value for its configuration.
 */
package de.fenbetia.desktopclient;

import ch.qos.logback.core.PropertyDefinerBase;

import de.fenbetia.desktopclient.util.FileUtils;

public class LogbackLogfileLocationPropertyDefiner extends PropertyDefinerBase {

    @Override
    public String getPropertyValue() {
        return new FileUtils().getLogDirPath().toString();
    }
}
