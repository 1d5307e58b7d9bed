/*
 * Adapts a DepositBox to the CRUD repository contract: init opens a box for an owner and a root
 * directory, and the read, write, delete and listing calls then delegate to it. The converter,
 * conflict resolution function, observer and auditor given at construction are handed to each box
 * that init creates. Creates and updates both go through writeObject and differ only in the audit
 * reason. The db and root fields are the shared state; shutdown and deleteAllData clear both,
 * after which read returns empty until init runs again.
 */
package de.fenbetia.depositbox;

import de.fenbetia.desktopclient.util.FileUtils;
import de.fenbetia.desktopclient.util.ObjectMapperProvider;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDepositBoxRepository<DataType extends DepositableObject> implements
		CrudRepository<DataType, String> {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractDepositBoxRepository.class);

	private Path root;

	private DepositBox<DataType> db;

	protected final DepositConverter<DataType> converter;

	protected final Function<List<Path>, Path> conflictResolutionFunction;

	protected final DepositEventObserver<DataType> eventObserver;

	protected final DepositAuditor auditor;

	protected AbstractDepositBoxRepository(
			final DepositConverter<DataType> converter,
			final Function<List<Path>, Path> conflictResolutionFunction,
			final DepositEventObserver<DataType> eventObserver
	) {
		// The default auditor stamps each change with the operating system user from the user.name
		// property and the current instant.
		this(converter, conflictResolutionFunction, eventObserver,
				(reason, ownerId) -> new DepositItem.DepositAuditData(ownerId,
						System.getProperty("user.name"), reason, Instant.now())
		);
	}

	public AbstractDepositBoxRepository(
			final DepositConverter<DataType> converter,
			final Function<List<Path>, Path> conflictResolutionFunction,
			final DepositEventObserver<DataType> eventObserver,
			final DepositAuditor auditor
	) {
		this.converter = converter;
		this.conflictResolutionFunction = conflictResolutionFunction;
		this.eventObserver = eventObserver;
		this.auditor = auditor;
	}

	@Override
	public String create(final DataType data) throws DirtyWriteException, IOException {
		return this.writeObject(data, DepositAuditor.REASON_CREATE);
	}

	@Override
	public Optional<DataType> read(final String objectID) {
		// Only read guards against a missing box; delete, getAllItems and the writes dereference
		// db directly, so they need init to have run first.
		if (Objects.isNull(db)) {
			return Optional.empty();
		}
		return db.getData(objectID);
	}

	@Override
	public String update(final DataType data) throws DirtyWriteException, IOException {
		return this.writeObject(data, DepositAuditor.REASON_UPDATE);
	}

	@Override
	public boolean delete(final String objectID) {
		LOGGER.debug("deleting item with id {}", objectID);
		return db.removeObject(objectID);
	}

	@Override
	public void deleteAllData() throws IOException {
		// at first always shutdown db
		if (db != null) {
			try {
				db.shutdown();
			} catch (final IOException e) {
				LOGGER.error("Error shutting down depositbox", e);
			}
		}
		// delete directory
		if (Objects.nonNull(root)) {
			final FileUtils fileUtils = new FileUtils();
			// Failures come back as a list; each is logged and one IOException reports the count,
			// and in that case db and root are left set even though the box was already shut down.
			final List<IOException> exceptions = fileUtils.cleanUpDirectory(root);

			if (!exceptions.isEmpty()) {
				exceptions.forEach(e -> LOGGER.error("Error cleaning up directory", e));
				throw new IOException(
						String.format(
								"Deleting all data finished with %d exception(s). See log for details.",
								exceptions.size()));
			}
		}
		db = null;
		root = null;
	}

	@Override
	public Collection<DepositItem> getAllItems() {
		return db.list();
	}

	protected boolean init(final String ownerId, final Path root) throws IOException {
		// Re-initializing with the same root does nothing and returns false, even when the ownerId
		// differs.
		if (root.equals(this.root)) {
			LOGGER.info("DepositBox persistencePath did not change. Doing nothing.");
			return false;
		}
		// root is cleared before the new box initializes, so if initialize throws, the next init
		// with this root is not skipped as unchanged.
		this.root = null;
		if (db != null) {
			LOGGER.info("Shutting down DepositBox persistencePath '{}'.", root);
			db.shutdown();
		}
		db = new DepositBox<>(root,
				ownerId,
				ObjectMapperProvider.get(),
				this.converter,
				this.conflictResolutionFunction,
				this.auditor,
				this.eventObserver
		);

		LOGGER.info("Initializing DepositBox persistencePath '{}'.", root);
		db.initialize();
		this.root = root;
		LOGGER.info("Initializing DepositBox persistencePath '{}' finished.", root);
		return true;
	}

	public boolean isInitialized() {
		return Objects.nonNull(db);
	}

	/**
	 * Unlike shutdown, this keeps db and root, so isInitialized stays true afterwards.
	 */
	public void stopWatchingFiles() throws IOException {
		if (db != null) {
			db.shutdown();
		}
	}

	public void shutdown() {
		if (db != null) {
			try {
				db.shutdown();
			} catch (final IOException e) {
				LOGGER.error("Error shutting down depositbox", e);
			}
			db = null;
			root = null;
		}
	}

	public Path getPath() {
		return root;
	}

	public String getDatabaseId() {
		return isInitialized() ? db.getUuid() : null;
	}

	public boolean pathChanged(final Path newRoot) {
		return pathChanged(newRoot, root);
	}

	/**
	 * Compares against the field this.root; the root parameter appears only in the log messages. A
	 * null newRoot never counts as a change.
	 */
	private boolean pathChanged(final Path newRoot, final Path root) {
		if (newRoot == null) {
			return false;
		}
		if (newRoot.equals(this.root)) {
			LOGGER.debug("No change of root directory detected {} {}", root, newRoot);
			return false;
		} else {
			LOGGER.info("Change of root directory detected {} {}", root, newRoot);
			return true;
		}
	}

	private String writeObject(final DataType data, final String reason) throws DirtyWriteException, IOException {
		final String objectID = data.getId();
		db.writeObject(objectID,
				reason,
				data);
		return objectID;
	}

}
