package de.fenbetia.desktopclient.settings;

import java.util.Properties;

/**
 * The program's properties, read from {@code flow.properties} on the classpath.
 */
public class ApplicationProperties extends Properties {

    public boolean isOfficialRelease() {
        return getProperty("app.version", "").endsWith("RELEASE");
    }
}
