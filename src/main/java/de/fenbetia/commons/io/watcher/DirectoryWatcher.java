/*
 * Declares a fluent watcher contract. Each setter for an event consumer or the polling interval
 * returns a DirectoryWatcher so calls can chain. startWatching begins observing the given root and
 * may fail with IOException, and stopWatching ends observation.
 */
package de.fenbetia.commons.io.watcher;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.Consumer;

/**
 * Wrapper building easy to use api for observing directories and attache consumers to them.
 */
public interface DirectoryWatcher {

    DirectoryWatcher setDirectoryCreatedConsumer(Consumer<Path> consumer);

    DirectoryWatcher setDirectoryDeletedConsumer(Consumer<Path> consumer);

    DirectoryWatcher setDirectoryModifiedConsumer(Consumer<Path> consumer);

    DirectoryWatcher setFileCreatedConsumer(Consumer<Path> consumer);

    DirectoryWatcher setFileDeletedConsumer(Consumer<Path> consumer);

    DirectoryWatcher pollingInterval(long milliseconds);

    DirectoryWatcher setFileModifiedConsumer(Consumer<Path> consumer);

    DirectoryWatcher startWatching(Path root) throws IOException;

    void stopWatching() throws IOException;
}
