package com.welneria.internal.io;

import com.welneria.internal.util.CheckedSupplier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.concurrent.ThreadSafe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acquires a lock on a directory when executing a task.
 *
 * <p>Once a lock has been acquired on a directory, any other thread in this VM or other process
 * trying to acquire a lock for the same directory through this class will block until the lock
 * is released.
 *
 * <p>This class is thread safe.
 */
@ThreadSafe
public class DirectoryLocker {

	/** The name of the lock file. */
	public static final String LOCK_FILE_NAME = ".lock";

	/**
	 * A FileLock belongs to the whole VM, and a second lock on the same file from this VM throws
	 * OverlappingFileLockException instead of waiting. This per-path lock makes threads queue up
	 * first. Entries are never removed. Keys are only normalized, so callers must name a directory
	 * the same way to share its lock.
	 */
	private static final Map<Path, ReentrantLock> directoryLocks =
		Collections.synchronizedMap(new HashMap<>());

	/**
	 * Performs {@code handler} while holding a lock on {@code directory}.
	 *
	 * <p>This method creates {@code directory} if it does not exist, and writes a file
	 * {@value #LOCK_FILE_NAME} there which is used by the locking mechanism.
	 *
	 * <p>Once a lock has been acquired on a directory, any other thread in this VM or other process
	 * trying to acquire a lock for the same directory through this class will block until the lock
	 * is released.
	 *
	 * <p>This method detects a circular attempt to re-lock {@code directory} on the same thread, and
	 * performs {@code handler} without blocking. In this case {@code lockMessage} is not used.
	 *
	 * @param directory - Directory to acquire a lock for
	 * @param lockMessage - Message e.g. for log, sent to {@code logHandler}
	 * @param logHandler - Optional log handler, writes to {@link System#err} if not set
	 * @param handler - Action to perform while holding the lock
	 */
	public static <T> T withLock(
		@NotNull File directory,
		@NotNull String lockMessage,
		@Nullable Consumer<String> logHandler,
		@NotNull Supplier<T> handler
	) {
		// RuntimeExceptions pass through unchanged. Checked exceptions and errors are wrapped.
		try {
			return withLockChecked(directory, lockMessage, logHandler, handler::get);
		} catch (Throwable e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}

	/**
	 * Performs {@code handler} while holding a lock on {@code directory}.
	 *
	 * <p>This method creates {@code directory} if it does not exist, and writes a file
	 * {@value #LOCK_FILE_NAME} there which is used by the locking mechanism.
	 *
	 * <p>Once a lock has been acquired on a directory, any other thread in this VM or other process
	 * trying to acquire a lock for the same directory through this class will block until the lock
	 * is released.
	 *
	 * <p>This method detects a circular attempt to re-lock {@code directory} on the same thread, and
	 * performs {@code handler} without blocking. In this case {@code lockMessage} is not used.
	 *
	 * @param directory - Directory to acquire a lock for
	 * @param lockMessage - Message e.g. for log, sent to {@code logHandler}
	 * @param logHandler - Optional log handler, writes to {@link System#err} if not set
	 * @param handler - Action to perform while holding the lock
	 * @throws Throwable if thrown by {@code handler}
	 */
	public static <T> T withLockChecked(
		@NotNull File directory,
		@NotNull String lockMessage,
		@Nullable Consumer<String> logHandler,
		@NotNull CheckedSupplier<T> handler
	) throws Throwable {
		// Normalizing makes "a/./b" and "a/b" map to one lock.
		return withLockCheckedNormalized(directory.toPath().normalize(), lockMessage, logHandler, handler);
	}
	
	private static <T> T withLockCheckedNormalized(
		@NotNull Path directory,
		@NotNull String lockMessage,
		@Nullable Consumer<String> logHandler,
		@NotNull CheckedSupplier<T> handler
	) throws Throwable {
		ReentrantLock directoryLock = directoryLocks.computeIfAbsent(
				directory,
				p -> new ReentrantLock()
			);
		// On re-entry the handler runs directly. Locking the file again from the same VM would
		// throw.
		if (directoryLock.isHeldByCurrentThread()) {
			return handler.get();
		}

		directoryLock.lock();
		try {
			// A regular file at this path is rejected before createDirectories is tried.
			if (Files.exists(directory) && !Files.isDirectory(directory)) {
				throw new IllegalStateException(directory + " is not a directory");
			}
				
			// Ensure a directory to lock on exists
			if (!Files.exists(directory)) {
				Files.createDirectories(directory);
			}
			
			if (!Files.isDirectory(directory)) {
				throw new FileNotFoundException(directory.toString());
			}
			
			Path lockFile = directory.resolve(LOCK_FILE_NAME);
			Throwable handlerException = null;
			// The lock file is created if missing and is never deleted.
			try (FileChannel fileChannel = FileChannel.open(lockFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE)) {
				try (FileLock lock = acquireLock(fileChannel, lockMessage, logHandler)) {
					try {
						return handler.get();
					} catch (Throwable t) {
						// The handler's exception is recorded so the catch below can pass the
						// handler's own IOException through unchanged. Lock, open and close
						// failures are wrapped.
						handlerException = t;
						throw handlerException;
					}
				}
			} catch (IOException e) {
				if (e == handlerException) {
					throw e;
				} else {
					throw new RuntimeException("Error acquiring lock: " + e.getMessage(), e);
				}
			}
		} finally {
			// The VM lock is released only after the file lock and channel are closed. Another
			// thread can therefore never reach lock() while this VM still holds the file lock.
			directoryLock.unlock();
		}
	}

	private static FileLock acquireLock(
		@NotNull FileChannel fileChannel,
		String lockMessage,
		@Nullable Consumer<String> logHandler
	) throws IOException {
		// Trying first means the message is logged only when the call is actually going to wait.
		FileLock directLock = fileChannel.tryLock();
		if (directLock != null) {
			return directLock;
		}
		log(lockMessage, logHandler);
		FileLock lock = fileChannel.lock();
		log("Lock acquired", logHandler);
		return lock;
	}

	private static void log(@NotNull String message, @Nullable Consumer<String> logHandler) {
		if (logHandler != null) {
			logHandler.accept(message);
		} else {
			System.err.println(message);
		}
	}
}
