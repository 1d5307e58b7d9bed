package de.fenbetia.desktopclient.util;

import de.fenbetia.desktopclient.ui.application.ApplicationController;

import jakarta.inject.Singleton;

import java.awt.Desktop;
import java.awt.FileDialog;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for operating with the local desktop.
 */
@Singleton
public class DesktopUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(DesktopUtil.class);

    private final ApplicationController applicationController;

    public DesktopUtil(ApplicationController applicationController) {
        this.applicationController = applicationController;
    }


    /**
     * Opens a file with the preferred application.
     *
     * @param file file to open
     * @throws DesktopException if opening fails
     */
    public void open(File file) throws DesktopException {
        try {
            // Only IOException is wrapped; the unchecked exceptions getDesktop and open throw
            // propagate as they are.
            Desktop.getDesktop().open(file);
        } catch (IOException e) {
            throw new DesktopException(e);
        }
    }

    /**
     * Open a link in the default browser.
     *
     * @param link the link to open
     * @return true if could open, false otherwise
     */
    public boolean openLink(String link) {
        // Checking isDesktopSupported first avoids the exception getDesktop throws on unsupported
        // platforms.
        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;


        if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
            // Any failure, including a malformed link rejected by URI.create, is logged and
            // reported as false rather than thrown.
            try {
                URI changelogUri = URI.create(link);
                desktop.browse(changelogUri);
                return true;
            } catch (Exception e) {
                LOGGER.error("Could not open link in browser. Link: {}", link, e);
                return false;
            }
        }
        // Also false when the platform cannot browse.
        return false;
    }


    /**
     * Falls back to the user's home directory when directory is null or does not exist on disk.
     */
    private Path getPresetPathOrDefault(String directory) {
        Path presetPath;
        if (directory == null) {
            presetPath = Paths.get(System.getProperty("user.home"));
        } else {
            presetPath = Paths.get(directory);
            if (!presetPath.toFile().exists()) {
                presetPath = Paths.get(System.getProperty("user.home"));
            }
        }
        return presetPath;
    }


    /**
     * Choose a directory. Returns {@link Optional#empty()} if canceled
     *
     * @param directory preset the directory path as string, if null or not existing uses the home dir of the current user
     * @return the selected directory as string or empty if canceled
     */
    public Optional<String> chooseDirectory(String directory) throws FileDialogDllException {
        // Sets the preset-path to home if the directory argument is null or the directory specified by 'directory' does not exist
        Path presetPath = getPresetPathOrDefault(directory);

        // Only Windows and macOS have a chooser; other systems log an error and behave as if the
        // dialog were cancelled.
        if (SystemUtils.IS_OS_WINDOWS) {
            return chooseDirectoryWindows(presetPath);
        } else if (SystemUtils.IS_OS_MAC) {
            return chooseDirectoryMacOS(presetPath);
        } else {
            LOGGER.error("Unsupported OS: {}", SystemUtils.OS_NAME);
            return Optional.empty();
        }
    }

    /**
     * Directory chooser for macOS
     *
     * @param presetDirectory The directory to open with
     * @return Optional of the selected path
     */
    private Optional<String> chooseDirectoryMacOS(Path presetDirectory) {
        FileDialog fileDialog = new FileDialog(applicationController.getFrame(), I18n.$("Choose directory"), FileDialog.LOAD);
        // This property switches the AWT FileDialog to selecting directories on macOS; it is set
        // before the dialog is shown.
        System.setProperty("apple.awt.fileDialogForDirectories", "true");
        fileDialog.setDirectory(presetDirectory.toString());
        fileDialog.setModal(true);
        fileDialog.setMultipleMode(false);
        fileDialog.setMode(FileDialog.LOAD);
        // The dialog is modal, so this blocks until the user closes it.
        fileDialog.setVisible(true);
        // Either value being null means the dialog was cancelled. Otherwise the result is the
        // directory string directly followed by the selected name.
        if (Objects.isNull(fileDialog.getDirectory()) || Objects.isNull(fileDialog.getFile())) {
            return Optional.empty();
        }
        return Optional.of(fileDialog.getDirectory() + fileDialog.getFile());
    }


    /**
     * Directory chooser for windows
     *
     * @param presetPath The directory to open with
     * @return Optional of the selected path
     * @throws FileDialogDllException if the directory dialog cannot be opened
     */
    private Optional<String> chooseDirectoryWindows(Path presetPath) throws FileDialogDllException {
        // A null result means cancelled and becomes Optional.empty().
        String result = WindowsFileDialog.showDirectoryDialog(applicationController.getFrame(), I18n.$("Choose directory"), presetPath.toString());

        // Give the focus back to the frame the modal dialog was opened from.
        applicationController.getFrame().requestFocus();

        return Optional.ofNullable(result);
    }


    /**
     * Exception if an operation on a file with the desktop application is not successful
     */
    public static class DesktopException extends IOException {

        public DesktopException(Exception e) {
            super(e);
        }
    }

    /**
     * Signals that the native Windows directory dialog could not be used.
     */
    public static class FileDialogDllException extends IOException {
        public FileDialogDllException(String message, Throwable cause) {
            super(message, cause); // Pass the message and cause to the parent class constructor
        }

        public FileDialogDllException(String message) {
            super(message);
        }
    }


}
