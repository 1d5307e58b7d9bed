/*
 * Deletes a directory and everything in it through Apache Commons IO; an IOException is logged and
 * swallowed, so callers get no signal that deletion failed.
 */
package de.fenbetia.desktopclient.util;

import io.avaje.inject.Component;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class FileSystemManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(FileSystemManager.class);

    public void deleteDirectory(File directory) {
        try {
            org.apache.commons.io.FileUtils.deleteDirectory(directory);
        } catch (IOException e) {
            LOGGER.error("Could not delete directory {}", directory, e);
        }
    }
}
