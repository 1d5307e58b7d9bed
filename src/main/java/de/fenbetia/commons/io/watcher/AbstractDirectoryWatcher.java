/*
 * Holds the shared state of a directory watcher: a polling interval and six path consumers, one
 * each for file and directory create, delete and modify events. Each consumer starts as a no-op,
 * so an implementation can invoke any of them without null checks even if the caller never set
 * one.
 */
package de.fenbetia.commons.io.watcher;

import java.nio.file.Path;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Containing the consumer hooks and the generic methods.
 */
public abstract class AbstractDirectoryWatcher implements DirectoryWatcher {

    /**
     * Not validated. The polling subclass reads it once in startWatching, so a change made after
     * starting does not alter a running monitor.
     */
    protected long pollIntervalMillis = 1000L;

    protected Consumer<Path> directoryCreatedConsumer = path -> {};
    protected Consumer<Path> fileCreatedConsumer = path -> {};
    protected Consumer<Path> directoryDeletedConsumer = path -> {};
    protected Consumer<Path> fileDeletedConsumer = path -> {};
    protected Consumer<Path> fileModifiedConsumer = path -> {};
    protected Consumer<Path> directoryModifiedConsumer = path -> {};

    @Override
    public DirectoryWatcher pollingInterval(long milliseconds) {
        pollIntervalMillis = milliseconds;
        return this;
    }

    @Override
    public DirectoryWatcher setDirectoryCreatedConsumer(Consumer<Path> consumer) {
        // requireNonNull throws NullPointerException for null, so a consumer field is never null.
        // Every setter returns this for chaining.
        directoryCreatedConsumer = Objects.requireNonNull(consumer);
        return this;
    }

    @Override
    public DirectoryWatcher setDirectoryDeletedConsumer(Consumer<Path> consumer) {
        directoryDeletedConsumer = Objects.requireNonNull(consumer);
        return this;
    }

    @Override
    public DirectoryWatcher setFileCreatedConsumer(Consumer<Path> consumer) {
        fileCreatedConsumer = Objects.requireNonNull(consumer);
        return this;
    }

    @Override
    public DirectoryWatcher setFileDeletedConsumer(Consumer<Path> consumer) {
        fileDeletedConsumer = Objects.requireNonNull(consumer);
        return this;
    }

    @Override
    public DirectoryWatcher setFileModifiedConsumer(Consumer<Path> consumer) {
        fileModifiedConsumer = Objects.requireNonNull(consumer);
        return this;
    }

    @Override
    public DirectoryWatcher setDirectoryModifiedConsumer(Consumer<Path> consumer) {
        directoryModifiedConsumer = Objects.requireNonNull(consumer);
        return this;
    }
}
