package de.fenbetia.desktopclient.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import org.apache.commons.io.file.FilesUncheck;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);
    /**
     * Read and write for the owner only, written as a PosixFilePermissions string.
     */
    public static final String RW = "rw-------";
    public static final String PREFIX_UNDERSCORE = "_";
    /**
     * Matches \ / : * ? " < > |, the characters Windows forbids in file names.
     */
    public static final String REGEX_ILLEGAL_CHARS_FOR_FILE_NAME = "[\\\\/:*?\"<>|]";
    public static final String FLOW_USER_DIRECTORY = ".flow";
    public static final String FLOW_LOG_DIRECTORY = "logs";




    /**
     * For example, a home of /home/u gives /home/u/.flow/logs. The directory is not created here.
     */
    public Path getLogDirPath() {
        return Path.of(System.getProperty("user.home")).resolve(FLOW_USER_DIRECTORY).resolve(FLOW_LOG_DIRECTORY);
    }


    /**
     * Creates a temporary directory with the given prefix, using the default attributes.
     *
     * @param tempDirPrefix the prefix
     * @return the temporary directory
     */
    public Path createTempDir(String tempDirPrefix) {
        // Created in the default temp directory. FilesUncheck rethrows IOException as
        // UncheckedIOException.
        return FilesUncheck.createTempDirectory(tempDirPrefix);
    }

    /**
     * Creates a new empty temporary file in the specified directory, using the prefix "_" and the given suffix to generate its name. This method tries to set the file permissions to read-write for the calling user/owner only.
     *
     * @param directory to create the temporary file in
     * @param suffix    suffix of the temporary file, may be null
     * @return the temp file
     * @throws IOException on read/write error
     */
    public Path createTempFile(Path directory, String suffix) throws IOException {
        final File result;
        // On POSIX systems the permissions are applied atomically when the file is created;
        // elsewhere they are changed after the file exists.
        if (isUnix()) {
            FileAttribute<Set<PosixFilePermission>> attr = PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString(FileUtils.RW));
            result = _createTempFile(directory, suffix, attr);
        } else {
            final File f = _createTempFile(directory, suffix);
            // ownerOnly=true changes only the owner's permission. A false return aborts with
            // IOException and leaves the created file in place.
            if (!f.setReadable(true, true)) {
                throw new IOException("Failed to set read file permission to owner only: " + f.getAbsolutePath());
            }
            if (!f.setWritable(true, true)) {
                throw new IOException("Failed to set write file permission to owner only: " + f.getAbsolutePath());
            }
            result = f;
        }
        return result.toPath();
    }

    /**
     * Deletes a directory and everything in it recursively. Returns a list of I/O exceptions that occurred during the process. If not empty the directory was not fully deleted! If the list was empty the directory was fully deleted!
     *
     * @param directory to delete
     * @return list of I/O exceptions that occurred during deletion
     */
    public List<IOException> cleanUpDirectory(Path directory) {
        List<IOException> exceptions = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(directory)) {
            // Reverse order puts children before their parents, e.g. /d/a/f, then /d/a, then /d,
            // so each directory is empty when it is deleted.
            walk.sorted(Comparator.reverseOrder())
                .forEach(path -> {
                    // Individual failures are collected while the walk continues.
                    try {
                        Files.delete(path);
                    } catch (IOException e) {
                        exceptions.add(e);
                    }
                });
        } catch (IOException exception) {
            // Also records a missing or unreadable root. An empty list means everything was
            // deleted.
            exceptions.add(exception);
        }
        return exceptions;
    }

    /**
     * Wrapper for the actual static method call.
     */
    File _createTempFile(Path directory, String suffix, final FileAttribute... attributes) throws IOException {
        // The name is "_" followed by a random part and the suffix; a null suffix gives ".tmp".
        return Files.createTempFile(directory, FileUtils.PREFIX_UNDERSCORE, suffix, attributes).toFile();
    }

    /**
     * Wrapper for the actual static method call.
     */
    boolean isUnix() {
        return SystemUtils.IS_OS_UNIX;
    }


    /**
     * Returns a string that is a nearest file name, with not allowed characters removed. Some OS or file systems restrict what is allowed in a file name.
     *
     * @param suggestedFileName the suggested file name
     * @return a string that is a nearest file name
     */
    public String normalizeForFilename(String suggestedFileName) {
        // Null becomes an empty string. For example, "a/b:c" gives "abc".
        if (suggestedFileName == null) {
            return "";
        }
        return suggestedFileName.replaceAll(FileUtils.REGEX_ILLEGAL_CHARS_FOR_FILE_NAME, "");
    }

    /**
     * Wrapper for the actual static method call.
     *
     * @param newDirectory path to create
     */
    public void createDirectories(Path newDirectory) throws IOException {
        Files.createDirectories(newDirectory);
    }

    /**
     * Checks that a file can be created and deleted in the given directory.
     *
     * @param newDirectory directory to check
     * @throws IOException if the test file cannot be created or deleted
     */
    public void checkWritability(Path newDirectory) throws IOException {
        // A random UUID name keeps the test from touching an existing file. Throws if the
        // directory is missing or not writable.
        Path testFile = newDirectory.resolve(UUID.randomUUID().toString());
        Files.deleteIfExists(testFile);
        Files.createFile(testFile);
        Files.delete(testFile);
    }


}
