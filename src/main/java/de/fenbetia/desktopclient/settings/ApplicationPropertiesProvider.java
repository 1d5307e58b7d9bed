/*
 * Loads flow.properties from the classpath once, at construction, and hands the same
 * ApplicationProperties instance to every get call; it also reads JVM system properties on
 * request.
 */
package de.fenbetia.desktopclient.settings;

import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

@Component
public class ApplicationPropertiesProvider {

    private final Store store;
    private final ApplicationProperties applicationProperties;

    public ApplicationPropertiesProvider(Store store) {
        this.store = store;
        try {
            // A missing or unreadable resource becomes an UncheckedIOException, so the provider
            // can't be constructed without its properties.
            this.applicationProperties = loadApplicationProperties("flow.properties");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ApplicationProperties loadApplicationProperties(String name) throws IOException {
        ApplicationProperties properties = new ApplicationProperties();
        // The leading slash makes the name absolute on the classpath rather than relative to this
        // class's package.
        try (InputStream in = ApplicationPropertiesProvider.class.getResourceAsStream("/" + name)) {
            if (in == null) {
                throw new IOException("Resource not found: " + name);
            }
            properties.load(in);
        }
        return properties;
    }

    public ApplicationProperties get() {
        return applicationProperties;
    }

    public String getSystemProperty(String key) {
        return System.getProperty(key);
    }

    public boolean getSystemPropertyAsBool(String key, boolean defaultValue) {
        String value = System.getProperty(key);
        // Boolean.parseBoolean is true only for true in any case, so a set value like yes or 1
        // yields false, not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
