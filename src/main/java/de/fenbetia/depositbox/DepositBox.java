package de.fenbetia.depositbox;

import de.fenbetia.commons.io.watcher.DirectoryWatcher;
import de.fenbetia.commons.io.watcher.PollingDirectoryWatcher;
import de.fenbetia.depositbox.DepositItem.DepositAuditData;
import de.fenbetia.depositbox.DepositItem.DepositObjectData;
import de.fenbetia.desktopclient.util.FileUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

/**
 * De-centralized file-based database
 * <p>
 * Produces a validated list of items, where checksum and metadata tested.
 *
 * @param <T> Concrete type of the objects handled in the box
 */
@SuppressWarnings("java:S1192")
public class DepositBox<T extends DepositableObject> {
    /**
     * Pairs the parsed file record with the object converted from its data. Stored in rawData,
     * keyed by the object's directory name.
     */
    private record DepositItemWrapper<T>(DepositItem item, T data) {}

    private static final Logger LOGGER = LoggerFactory.getLogger(DepositBox.class);
    private static final String DEPOSITBOX_PROPERTIES_FILE = "depositbox.properties";
    private static final String VERSION_PROPERTY_NAME = "version";
    private static final String UUID_PROPERTY_NAME = "uuid";
    public static final String CHECKSUM_ALGORITHM = "SHA-256"; // NOSONAR

    private static final int VERSION_PROPERTY_VALUE = 1;
    private final ObjectMapper om;
    final Path root;
    final DepositConverter<T> converter;
    final DepositAuditor auditor;
    final Function<List<Path>, Path> conflictResolution;
    final DirectoryWatcher directoryWatcher = new PollingDirectoryWatcher();
    final DepositEventObserver<T> eventObserver;
    final String myOwnerId;
    final FileUtils fileUtils = new FileUtils();
    /**
     * Keys are directory names directly under root, which equal objectId for objects written here.
     * Both watcher callbacks and public methods read and change this map.
     */
    Map<String, DepositItemWrapper<T>> rawData = Collections.synchronizedMap(new HashMap<>());
    final Properties properties = new Properties();
    /**
     * Accepts only paths whose text after the last dot parses as an int. For example "host.12"
     * passes, but "host.json" and "host." do not.
     */
    Predicate<Path> objectFileFilter = p -> {
        try {
            extractExtension(p);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    };
    /**
     * Orders paths by that number, and readDirectory reverses it so the highest version comes
     * first. The fallback is unreachable there because the filter runs before sorting.
     */
    Comparator<Path> objectFileComparator = Comparator.comparing(p -> {
        try {
            return extractExtension(p);
        } catch (NumberFormatException e) {
            // should never arrive here
            return 0;
        }
    });

    public DepositBox(
            Path root,
            String myOwnerId,
            ObjectMapper om,
            DepositConverter<T> converter,
            Function<List<Path>, Path> conflictResolution,
            DepositAuditor auditor,
            DepositEventObserver<T> eventObserver
    ) {
        this.root = root;
        this.myOwnerId = myOwnerId;
        this.om = om;
        this.converter = converter;
        this.auditor = auditor;
        this.conflictResolution = conflictResolution;
        this.eventObserver = eventObserver;
    }

    /**
     * Order matters: root and properties are validated before the watcher starts, and the watcher
     * starts before the initial scan so changes during the scan still trigger a re-read. The scan
     * passes initialRead=true, so every readable object raises an event, own ones included.
     */
    public synchronized void initialize() throws IOException {

        // Create directories if not existing
        if (Files.exists(root) && !Files.isDirectory(root)) {
            throw new IOException(String.format("%s is a an existing file, not a directory", root));
        }
        fileUtils.createDirectories(root);

        // Check properties, create if not existing
        Path propertiesPath = getPropertiesPath();
        if (Files.exists(propertiesPath)) {
            LOGGER.info("Reading {}", propertiesPath);
            try (FileInputStream fis = new FileInputStream(propertiesPath.toFile())) {
                properties.load(fis);
            }
            properties.keySet().forEach(key ->
                    LOGGER.info("DepositBox property {}={}", key, properties.get(key))
            );
            // A missing or non-numeric version property throws NumberFormatException, not
            // IOException. Only version 1 is accepted.
            int version = Integer.parseInt((String) properties.get(VERSION_PROPERTY_NAME));
            if (version < VERSION_PROPERTY_VALUE) {
                throw new IOException(String.format("DepositBox: Version %d found, version %d expected, but no migrations available", version, VERSION_PROPERTY_VALUE));
            }
            if (version > VERSION_PROPERTY_VALUE) {
                throw new IOException(String.format("DepositBox: Newer version %d found, version %d expected", version, VERSION_PROPERTY_VALUE));
            }
        } else {
            LOGGER.info("Creating new depositbox at {}, writing properties file {}", root, propertiesPath);
            properties.put(VERSION_PROPERTY_NAME, String.valueOf(VERSION_PROPERTY_VALUE));
            // The uuid is generated once, when the box is created, and read back from the file
            // afterwards.
            properties.put(UUID_PROPERTY_NAME, UUID.randomUUID().toString());
            try (FileOutputStream fos = new FileOutputStream(propertiesPath.toFile())) {
                properties.store(fos, DEPOSITBOX_PROPERTIES_FILE);
            }
        }
        //
        // Directory to watch is good now.
        //
        directoryWatcher.setDirectoryCreatedConsumer(this::onDirectoryCreated);
        directoryWatcher.setDirectoryDeletedConsumer(this::onDirectoryDeleted);
        directoryWatcher.setFileCreatedConsumer(this::onFileCreatedModifiedDeleted);
        directoryWatcher.setFileDeletedConsumer(this::onFileCreatedModifiedDeleted);
        directoryWatcher.setFileModifiedConsumer(this::onFileCreatedModifiedDeleted);
        directoryWatcher.startWatching(root);

        // Read the whole directories.
        try (Stream<Path> entries = Files.walk(root, 1)) {
            // Depth 1 yields root itself plus its direct children. Each child directory is one
            // object; the properties file is skipped because it is not a directory.
            for (Path path : entries.filter(Files::isDirectory).filter(p -> !p.equals(root)).toList()) {
                readDirectory(path, true);
            }
        }
    }

    private Path getPropertiesPath() {
        return root.resolve(DEPOSITBOX_PROPERTIES_FILE);
    }

    /**
     * Null until initialize has loaded or created the properties.
     */
    public String getUuid() {
        return properties.getProperty("uuid");
    }

    /**
     * Reacts only to files inside an object directory; files directly in root are ignored. If the
     * directory is already gone the event is skipped and onDirectoryDeleted handles removal.
     * Deleting the last version file leaves an empty list, which removes the entry.
     */
    public void onFileCreatedModifiedDeleted(Path p) {
        LOGGER.debug("File created/modified/deleted: {}", p); // NOSONAR
        Path affectedDirectory = p.getParent();
        // only check files, one level deeper
        if (root.equals(affectedDirectory.getParent()) && Files.isDirectory(affectedDirectory)) {
            try {
                readDirectory(affectedDirectory, false);
            } catch (IOException e) {
                // NOSONAR
                LOGGER.error("Error reading {} when file created/modified/deleted: {}", affectedDirectory, e.getMessage());
            }
        }
    }

    public void onDirectoryCreated(Path p) {
        LOGGER.debug("Directory created: {}", p); // NOSONAR
        // only check directories, one level deeper
        if (root.equals(p.getParent())) {
            try {
                readDirectory(p, false);
            } catch (IOException e) {
                // NOSONAR
                LOGGER.error("Error reading {} when directory created: {}", p, e.getMessage());
            }
        }
    }

    /**
     * Raises onRemoveObject only when the directory name was a known key.
     */
    public void onDirectoryDeleted(Path p) {
        LOGGER.debug("Directory deleted: {}", p); // NOSONAR
        // only check directories, one level deeper
        if (root.equals(p.getParent())) {
            String objectDirName = p.getFileName().toString();
            var removedItem = rawData.remove(objectDirName);
            if (removedItem != null) {
                eventObserver.onRemoveObject(removedItem.item(), removedItem.data());
            }
        }
    }

    /**
     * Compares JSON trees by value. Own writes serialize with lastKnownVersion set to null, so
     * version bookkeeping alone never counts as a change.
     */
    private boolean dataNotChanged(String objectId, JsonNode jsonValue) {
        return rawData.containsKey(objectId) &&
                rawData.get(objectId).item().data().equals(jsonValue);
    }

    /**
     * Writes an object to the DepositBox
     *
     * @param objectId The id string, must be interpretable as path, unique per box
     * @param reason   The reason
     * @param value    The object
     * @return The updated path in the file system, or an existing path, if no changes occurred
     * @throws IOException Throws up errors arising from file access
     */
    public synchronized Path writeObject(
            String objectId,
            String reason,
            T value
    ) throws
            IOException,
            DirtyWriteException {
        // Avoid version inconsistency by forcing a null first.
        Integer currentVersion = Optional.ofNullable(value.getLastKnownVersion()).orElse(0);
        // A never-written object has null here, treated as 0, so its first file is "<owner>.1".
        Integer nextVersion = currentVersion + 1;
        // Cleared before conversion so the stored tree and the checksum do not depend on the
        // version. Each normal return and each DirtyWriteException below restores a version.
        value.setLastKnownVersion(null);
        JsonNode jsonValue = converter.write(value); // converts to JSON tree

        // Check if data really changed, return current path if no changes
        Path p = root.resolve(objectId);
        if (this.rawData.containsKey(objectId) &&
            dataNotChanged(objectId, jsonValue)) {
            // If there are no changes, just pass back the old path
            value.setLastKnownVersion(currentVersion);
            String ownerId = this.rawData.get(objectId).item().audit().ownerId();
            // No file is written and no event is raised. The path combines the stored owner with
            // the caller's version.
            return p.resolve(ownerId + "." + currentVersion);
        }

        // Create new DepositItem record
        DepositAuditData auditData = auditor.createAuditData(reason, myOwnerId);
        DepositObjectData objectData = new DepositObjectData(
                objectId,
                nextVersion,
                value.getClass().getSimpleName(),
                value.modelVersion(),
                null
        );
        // Checksum stays null here because addChecksum hashes exactly this shape and
        // validateChecksum rebuilds it with null. Both must serialize through the same mapper
        // configuration for the hashes to match.
        DepositItem deposit = new DepositItem(objectData, auditData, jsonValue);

        // Add checksum when last serialization step is executed, otherwise the lastKnownVersion value
        // will have changed, and a hash mismatch will be obtained when reading.
        deposit = addChecksum(deposit);

        // Create path to file, if it did not exist before
        String fileExtension = "." + nextVersion;
        // An existing entry means the directory exists. Any file ending in ".<nextVersion>", from
        // any owner, shows another writer already produced this version. For example, a caller at
        // 2 finds "other.3" present.
        DepositItemWrapper<T> dt = this.rawData.get(objectId);
        if (null != dt) {
            // If old object was just read, an object with larger version is already in the box -> DirtyRead occurred
            Optional<String> conflictingFileName = Optional.empty();
            try (Stream<Path> files = Files.walk(p)) {
                conflictingFileName = files
                        .map(Path::toString)
                        .filter(s -> s.endsWith(fileExtension))
                        .findFirst();
            }
            if (conflictingFileName.isPresent()) {
                // Restores the caller's version so it can reload and retry.
                value.setLastKnownVersion(nextVersion - 1);
                throw new DirtyWriteException(
                        String.format("Dirty write when updating object %s to version %d: File %s already exists!",
                                objectId, nextVersion, conflictingFileName.get())
                );
            }
        } else {
            // When writing a new object, the destination path should not exist
            if (Files.exists(p)) {
                value.setLastKnownVersion(nextVersion - 1);
                throw new DirtyWriteException(
                        String.format("Dirty write when creating object %s: Path %s already exists!", objectId, p)
                );
            }
            // normal behavior: create directory for deposit item
            fileUtils.createDirectories(p);
        }

        // Write object, do not use atomic move (FileUtils.saveFile), since, with local per client files,
        // it is improbable that somebody else starts writing into that same file
        Path filePath = p.resolve(auditData.ownerId() + fileExtension);
        Files.write(filePath, om.writeValueAsBytes(deposit));

        // Set new version, and read raw data (sets latestVersion in value)
        value.setLastKnownVersion(nextVersion);
        // Stores a fresh instance converted from the written file; the caller's value is not put
        // into rawData. Because the stored version is lower and the owner is own, this read raises
        // no event.
        readDirectory(p, false);
        return filePath;
    }

    /**
     * Removes the entry and raises onRemoveObject before deleting files, so later watcher events
     * find no key and raise nothing more. Returns false if any file could not be deleted; the
     * entry is gone either way.
     */
    public boolean removeObject(String objectId) {
        Path p = root.resolve(objectId);
        var removedItem = rawData.remove(objectId);
        if (removedItem != null) {
            eventObserver.onRemoveObject(removedItem.item(), removedItem.data());
        }
        // Do not remove value.lastKnownVersion, because if objectWrite written "undo" log,
        // the version needs to be larger than the one before deleting
        List<IOException> exceptions = fileUtils.cleanUpDirectory(p);
        exceptions.forEach(e -> LOGGER.error("Error removing Object", e));
        return exceptions.isEmpty();
    }

    /**
     * Only stops the watcher; in-memory entries stay readable.
     */
    public void shutdown() throws IOException {
        directoryWatcher.stopWatching();
    }

    public Optional<DepositItem> getDepositItem(String key) {
        if (!rawData.containsKey(key)) {
            return Optional.empty();
        }
        return Optional.of(rawData.get(key).item());
    }

    public Optional<T> getData(String key) {
        if (!rawData.containsKey(key)) {
            return Optional.empty();
        }
        return Optional.of(rawData.get(key).data());
    }

    /**
     * Returns an unmodifiable snapshot; later changes are not reflected.
     */
    public Collection<DepositItem> list() {
        return rawData.values().stream()
                .map(DepositItemWrapper::item)
                .toList();
    }

    public List<String> listKeys() {
        return rawData.keySet().stream().toList();
    }

    /// Extracts last extensions (conversion to integer) of a path
    /// @param p the path
    /// @return The extension as integer
    /// @throws NumberFormatException whenever parsing fails
    private int extractExtension(Path p) throws NumberFormatException {
        String filename = p.toString();
        int extensionPos = filename.lastIndexOf('.') + 1;
        if (extensionPos == 0) {
            throw new NumberFormatException("No numerical extension found");
        }
        return Integer.parseInt(filename.substring(extensionPos));
    }

    /// Reads a directory and attempts conflict resolution if multiple files (with different versions) are found
    /// @param path The guessed directory to read
    /// @param initialRead indicates whether this is the first read operation
    private void readDirectory(Path path, boolean initialRead) throws IOException {
        // NOSONAR
        LOGGER.debug("Reading directory {}", path);
        // If the directory vanished or is unreadable, the list stays empty and the entry is
        // removed with an event.
        List<Path> filePaths = List.of();
        try (Stream<Path> entries = Files.walk(path, 1)) {
            filePaths = entries
                    .filter(Files::isRegularFile)
                    .filter(objectFileFilter)
                    .sorted(objectFileComparator.reversed())
                    .toList();
        } catch (NoSuchFileException | AccessDeniedException e) {
            LOGGER.debug("File was not accessible while traversing directory", e);
            // log on level DEBUG, since DirWatcher may cause race condition to call this method repeatedly
            // whenever a file is deleted. Ignore, since there is no real harm done.
        }

        String objectName = path.getFileName().toString();
        handleFilesInObjectDirectory(objectName, filePaths, initialRead);
    }

    private void handleFilesInObjectDirectory(String objectName, List<Path> filePaths, boolean initialRead) throws IOException {
        // Status possibilities for object update:
        //    - update
        //    - remove
        //    - do nothing
        Optional<Path> latestPath = getLatestPath(filePaths);
        if (latestPath.isPresent()) {
            updateOrAddItem(objectName, filePaths, initialRead, latestPath.get());
        } else {
            removeItem(objectName);
        }
    }

    private void updateOrAddItem(String objectName, List<Path> filePaths, boolean initialRead, Path latestPath) throws IOException {
        try {
            // Checksum, owner and version mismatches are caught below; parse failures from the
            // mapper are not.
            DepositItem readItem = createDepositItemFromPath(latestPath);

            T value = converter.read(
                    readItem.data(), readItem.object().typeName(), readItem.object().modelVersion()
            );

            // writeObject needs to fetch (possibly) newer version than by other system, otherwise dirty writes can occur
            value.setLastKnownVersion(readItem.object().version());
            // Replaced before events are decided, even when the read version is lower than the
            // stored one.
            var previousItem = this.rawData.put(objectName, new DepositItemWrapper<>(readItem, value));
            // raise event when version changed after operations
            // When reading first time, do not raise ADD for own updates
            boolean readItemBelongsToSomeoneElse = !readItem.audit().ownerId().equals(myOwnerId);
            // When a directory is created by a folder watcher event, and it is deleted ASAP,
            // a short-lived invisible item is there in the data list, but since no version exists
            // in path, the version in the in-memory data is removed.
            // When an object is written again in the mean times, a small time-window arises starting at this very moment
            // where reading the directory results in the version of the removed item (null) being
            // larger than the version read in from disk. This leads to a false remove-add cycle.
            // This code snippet prevents this false remove-add cycle.
            // NOSONAR
            boolean readItemIsOlderThanRemovedItem = false;
            if (Objects.nonNull(previousItem)) {
                // True when the stored entry already had this version or newer. For example, a
                // later re-read of own version 3 after writeObject stored version 3.
                readItemIsOlderThanRemovedItem = readItem.object().version() <= previousItem.data().getLastKnownVersion();
            }
            // The initial read raises add or update for every object, and another owner's item
            // raises add or update on every read. An own item raises only onUpdateObject, on a
            // re-read of an already stored version, and never onAddObject after the initial read.
            if (initialRead || readItemBelongsToSomeoneElse || readItemIsOlderThanRemovedItem) {
                if (Objects.nonNull(previousItem)) {
                    eventObserver.onUpdateObject(readItem, value);
                } else {
                    eventObserver.onAddObject(readItem, value);
                }
            }
        } catch (InvalidMetaDataException | InconsistentOwnerException | InconsistentVersionException |
                 InvalidChecksumException e) {
            // In case of bad read, reader still (potentially) observes a wrong empty file in filesystem, but
            // omits including it in .list()
            LOGGER.error("Item in path {} could not be read: {} {}", filePaths.getFirst(), e.getClass().getSimpleName(), e.getMessage());
        }
    }

    private void removeItem(String objectName) {
        var removedItem = this.rawData.remove(objectName);
        if (Objects.nonNull(removedItem)) {
            eventObserver.onRemoveObject(removedItem.item(), removedItem.data());
        }
    }

    /**
     * Expects filePaths sorted highest version first. All files with that version are conflict
     * candidates: ["a.3", "b.3", "a.2"] passes ["a.3", "b.3"] to conflictResolution. A null winner
     * yields empty.
     */
    private Optional<Path> getLatestPath(List<Path> filePaths) {
        Optional<Path> latestPath = Optional.empty();
        // If at least one file exists, get the latest state from the latest file
        if (!filePaths.isEmpty()) {
            int maxVersion = extractExtension(filePaths.getFirst());
            List<Path> latestPaths = filePaths.stream()
                    .filter(f -> extractExtension(f) == maxVersion)
                    .toList();
            if (latestPaths.size() > 1) {
                Path conflictWinnerPath = conflictResolution.apply(latestPaths);
                if (conflictWinnerPath != null) {
                    latestPath = Optional.of(conflictWinnerPath);
                }
            } else {
                latestPath = Optional.of(latestPaths.getFirst());
            }
        }
        return latestPath;
    }

    /// Reads a single file
    ///
    /// @param p the path
    /// @return The [DepositItem] record
    /// @throws IOException               when deserialization fails
    /// @throws InconsistentOwnerException if the owner of the file is unequal to the owner mentioned in the file metadata
    private DepositItem createDepositItemFromPath(Path p) throws IOException, InconsistentOwnerException, InconsistentVersionException, InvalidChecksumException {
        // name as ownerId.version
        String name = p.getFileName().toString();
        int pos = name.lastIndexOf(".");
        String extension = name.substring(pos + 1);
        Integer version;
        try {
            version = Integer.parseInt(extension);
        } catch (java.lang.NumberFormatException e) {
            // NOSONAR
            version = null;
        }
        String owner = name.substring(0, pos);
        // Read object
        DepositItem item = om.readValue(p.toFile(), DepositItem.class);
        // Checked first; a passing checksum also guarantees object() is non-null for the checks
        // below.
        if (!validateChecksum(item)) {
            throw new InvalidChecksumException(String.format("Checksum of file %s is invalid", p));
        }
        // Check for consistency
        if (!item.audit().ownerId().equals(owner)) {
            throw new InconsistentOwnerException(String.format(
                    "OwnerId from file: %s, OwnerId from meta data: %s", owner, item.audit().ownerId()));
        }
        if (!item.object().version().equals(version)) {
            throw new InconsistentVersionException(String.format(
                    "Version from file: %s, version from meta data: %d", extension, item.object().version()));
        }
        return item;
    }

    /**
     * Calculate the hash based on the JSON byte representation.
     *
     * @param input the bytes as JSON encoding
     * @return the SHA-256 hash
     */
    private String calculateChecksum(byte[] input) {
        // Yields 64 lowercase hex characters, from the 32-byte digest.
        try {
            MessageDigest digest = MessageDigest.getInstance(CHECKSUM_ALGORITHM); // NOSONAR
            return HexFormat.of().formatHex(digest.digest(input));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Unsupported algorithm: " + CHECKSUM_ALGORITHM, e);
        }
    }

    /**
     * Adds a checksum to the passed item
     *
     * @param item The input item
     * @return the input item with header field checkSum
     */
    DepositItem addChecksum(DepositItem item) {
        // An existing checksum is kept, not recomputed, so a second call returns the item
        // unchanged. A null object yields metadata holding only the checksum.
        if (item.object() != null && item.object().checksum() != null) {
            return item;
        }
        String checksum = calculateChecksum(om.writeValueAsBytes(item));
        DepositObjectData objectData = new DepositObjectData(null, null, null, null, checksum);
        if (item.object() != null) {
            objectData = new DepositObjectData(item.object().objectId(), item.object().version(),
                    item.object().typeName(), item.object().modelVersion(), checksum);
        }
        return new DepositItem(objectData, item.audit(), item.data());
    }

    private boolean validateChecksum(DepositItem item) {
        if (item.object() == null) {
            return false;
        }
        // A missing or empty checksum counts as valid; only a present one is compared.
        if (StringUtils.isEmpty(item.object().checksum())) {
            return true;
        }
        try {
            // Rebuilds the exact shape addChecksum hashed, with checksum null, so identical mapper
            // output gives an identical hash.
            DepositItem payload = new DepositItem(
                    new DepositObjectData(item.object().objectId(), item.object().version(), item.object().typeName(), item.object().modelVersion(), null),
                    item.audit(),
                    item.data()
            );
            String expected = calculateChecksum(om.writeValueAsBytes(payload));
            return item.object().checksum().equals(expected);
        } catch (JacksonException e) {
            LOGGER.error("Error validating checksum", e);
            return false;
        }
    }

}
