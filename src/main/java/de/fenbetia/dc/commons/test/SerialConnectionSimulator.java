/*
 * Simulates a serial port, and its discovery, by replaying recorded command and response pairs
 * loaded from JSON files. Bytes written to the output stream pile up until their hex form matches
 * a recorded command. The simulator then records the operation, puts the recorded response into a
 * fresh MockInputStream and asks the registered reader to read it asynchronously. After that it
 * swaps in the response of each follow-up record in turn. Discovery reports the single port at
 * systemPortPath unless a fixed result was set. Commands can be skipped on chosen executions,
 * removed or added at runtime, and executed operation names are collected so callers can check
 * them.
 */
package de.fenbetia.dc.commons.test;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.internal.AbstractDeviceAdapter;
import de.fenbetia.dc.commons.internal.IPortDiscovery;
import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.commons.internal.ISerialPortReader;
import de.fenbetia.dc.commons.internal.domain.RecordedCommand;
import de.fenbetia.dc.commons.tools.HexTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tools.jackson.databind.ObjectMapper;

public class SerialConnectionSimulator implements ISerialPort, IPortDiscovery<ISerialPort>
{

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * A null path means init loads nothing, and every write stays unmatched.
     */
    private String pathToMocks = System.getProperty("device.simulation.file.path");
    private String systemPortPath = "/dev/cu.usbserial-MOCK";
    private String systemPortName = "cu.usbserial-MOCK";
    private String portDescription = "FT231X USB UART";
    private ISerialPortReader reader;
    private MockOutputStream outputStream = new MockOutputStream();
    private MockInputStream inputStream;
    /**
     * Port list from the previous discovery; delta compares the new state against it.
     */
    protected List<ISerialPort> ports = new ArrayList<>();
    private boolean open = false;
    private boolean initialized = false;
    /**
     * Keyed by the command's hex form, which write matches against. If two files hold the same
     * command, the one read later wins, and Files.list gives no order.
     */
    private Map<String, RecordedCommand> commands = new HashMap<>();
    /**
     * Keyed by file name, for example "x.json"; follow-up records refer to responses by these
     * names.
     */
    private Map<String, RecordedCommand> commandsByFile = new HashMap<>();
    /**
     * Keyed by command hex; an entry replaces any earlier one for the same command and restarts
     * its execution count.
     */
    private Map<String, IgnoredCommand> commandsToIgnore = new HashMap<>();
    private List<String> executedOperations = new ArrayList<>();
    private AbstractDeviceAdapter adapter;
    /**
     * When set, discover returns it unchanged and no longer tracks ports.
     */
    private IPortDiscovery.DiscoveryResult discoveryResult;

    public SerialConnectionSimulator(AbstractDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPathToMocks(String pathToMocks) {
        this.pathToMocks = pathToMocks;
    }

    public void setDiscoveryResult(IPortDiscovery.DiscoveryResult discoveryResult) {
        this.discoveryResult = discoveryResult;
    }

    public ISerialPortReader getReader() {
        return reader;
    }

    public AbstractDeviceAdapter getAdapter() {
        return adapter;
    }

    @Override
    public IPortDiscovery.DiscoveryResult discover() {
        if (discoveryResult != null) {
            return discoveryResult;
        }

        // Passes a one-entry map from the port path to this simulator, initialised first, so the
        // first discovery also loads the mocks. The returned ports become the baseline for the
        // next call.
        IPortDiscovery.DiscoveryResult result = delta(Map.of(systemPortPath, init(9600)), ports);
        ports = result.getPorts();
        return result;
    }

    // Loads the recorded commands in pathToMocks once: by command hex, and by file name for follow-up records.
    @Override
    public SerialConnectionSimulator init(int baudRate) {
        // With no path set, nothing is loaded and initialized stays false, so a later call after
        // setPathToMocks still loads.
        if (!initialized && pathToMocks != null) {
            ObjectMapper mapper = new ObjectMapper();
            try (Stream<Path> files = Files.list(Path.of(pathToMocks))) {
                files.filter(f -> f.toString().endsWith(".json")).forEach(f -> {
                    // Jackson 3 reports parse errors as unchecked exceptions, which lets the read
                    // sit inside the lambda; a bad file aborts init with initialized still false.
                    RecordedCommand command = mapper.readValue(f.toFile(), RecordedCommand.class);
                    commands.put(command.getCommandAsHex(), command);
                    commandsByFile.put(f.getFileName().toString(), command);
                });
            } catch (IOException e) {
                // A failure to list the directory, such as a missing directory, leaves init as an
                // unchecked exception.
                throw new UncheckedIOException(e);
            }
            initialized = true;
        }
        return this;
    }

    public void skipCommand(RecordedCommand command, Integer... executionIndexes) {
        // Indexes are 1-based counts of matches. For example, skipCommand(cmd, 2) serves the first
        // match, skips the second and serves the later ones. Set.of rejects duplicate or null
        // indexes.
        commandsToIgnore.put(command.getCommandAsHex(), new IgnoredCommand(command, Set.of(executionIndexes)));
    }

    public void skipCommand(String commandKey, Integer... executionIndexes) {
        // The key must be a loaded command key; an unknown key leaves command null, and the next
        // line throws NullPointerException.
        RecordedCommand command = commands.get(commandKey);
        commandsToIgnore.put(command.getCommandAsHex(), new IgnoredCommand(command, Set.of(executionIndexes)));
    }

    public void updateOperationsFrom(Path path) {
        // Resetting initialized forces init to reload from the new path. Skip rules and executed
        // operations are kept.
        pathToMocks = path.toString();
        commands.clear();
        commandsByFile.clear();
        initialized = false;
        init(9600);
    }


    @Override
    public String getPortDescription() {
        return portDescription;
    }

    public void setPortDescription(String portDescription) {
        this.portDescription = portDescription;
    }

    public class MockOutputStream extends OutputStream {

        public void clear() {
            bytes.clear();
        }

        /**
         * Bytes written since the last match or clear.
         */
        private List<Byte> bytes = new ArrayList<>();

        // Collects written bytes until they form a recorded command, then serves its response.
        @Override
        public void write(int b) {
            // Locks the stream so concurrent writers cannot interleave bytes. The sleeps below run
            // while the lock is held, so other writers wait for the whole reply sequence.
            synchronized (this)
            {
                bytes.add((byte) b);
                // The key is rebuilt from the whole buffer on each byte, so a command only matches
                // when it starts at the first pending byte; any stray leading byte blocks a match
                // until the length limit clears the buffer.
                var commandKey = HexTools.encodeHexString(ArrayUtils.toPrimitive(bytes.toArray(new Byte[bytes.size()])));
                var command = commands.get(commandKey);
                // A skipped command still advances its execution count, but gets no response and
                // is not added to executedOperations.
                if (command != null && ignoreCommand(command)) {
                    logger.info("Command {} ignored. Clearing stream.", commandKey);
                    clear();
                } else if (command != null) {
                    clear();
                    logger.debug("Found command for {}. Creating input stream.", command.getOperation());
                    executedOperations.add(command.getOperation());

                    try {
                        // Waits 25 ms before the response becomes readable.
                        TimeUnit.MILLISECONDS.sleep(25);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new RuntimeException(e);
                    }
                    // Replaces the stream that getInputStream hands out, so readers see only the
                    // latest response.
                    inputStream = new MockInputStream(command.getResponseAsArray());
                    // The read runs on the common pool and nothing waits for it. Errors, such as a
                    // null reader after removeDataListener, are logged in exceptionally.
                    CompletableFuture.supplyAsync(() -> {
                        reader.read();
                        return true;
                    }).exceptionally(e -> {
                        logger.error(e.getMessage(), e);
                        if (e instanceof Exception) {
                            throw (RuntimeException) e;
                        }
                        return null;
                    });

                    // Each follow-up file name is looked up in commandsByFile and, after 35 ms
                    // plus the 10 ms swap, replaces the bytes of the same stream. With two
                    // follow-ups, the write holds the lock for about 115 ms in total, including
                    // the initial 25 ms. Nothing checks that the reader has consumed the previous
                    // bytes first.
                    Arrays.stream(command.getFollowUpRecords()).forEach(f -> {
                        try {
                            TimeUnit.MILLISECONDS.sleep(35);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new RuntimeException(e);
                        }
                        // The follow-up name must match a loaded file name, or the lookup returns
                        // null and this line throws.
                        inputStream.setResponseBytes(commandsByFile.get(f).getResponseAsArray());
                    });
                } else {
                    // Give up on unmatched input once it grows too long.
                    if (commandKey.length() > 48) {
                        logger.error("No command found: {}", commandKey);
                        try {
                            byte[] c = Hex.decodeHex(commandKey);
                            logger.error("Missing command as byte[]: {}", c);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        // Drops the pending bytes, so matching starts fresh with the next write.
                        clear();
                    }
                }
            }
        }
    }

    @Override
    public void removeDataListener() {
        // With no reader, commands that match later fail inside the asynchronous read, and the
        // failure is only logged.
        reader = null;
    }

    @Override
    public void addDataListener(ISerialPortReader reader) {
        this.reader = reader;
    }

    @Override
    public OutputStream getOutputStream() {
        return outputStream;
    }

    @Override
    public InputStream getInputStream() {
        // Null until the first command has matched.
        return inputStream;
    }

    public RecordedCommand deactivate(String commandKey) {
        // Returns the removed command, or null if there was none. The command stays in
        // commandsByFile, so it can still serve as a follow-up.
        return commands.remove(commandKey);
    }

    public void addCommand(String commandKey, RecordedCommand command) {
        // The key must equal the hex form of the written bytes for write to match it.
        commands.put(commandKey, command);
    }

    @Override
    public String getPortLocation() {
        return "USB";
    }

    @Override
    public Integer getBaudRate() {
        // Fixed at 9600, whatever rate init was given.
        return 9600;
    }

    @Override
    public String getSystemPortName() {
        return systemPortName;
    }

    @Override
    public String getSystemPortPath() {
        return systemPortPath;
    }

    public void setSystemPortPath(String systemPortPath) {
        this.systemPortPath = systemPortPath;
    }

    public void setSystemPortName(String systemPortName) {
        this.systemPortName = systemPortName;
    }

    @Override
    public boolean openPort() {
        // Only sets a flag; the streams work whether or not the port is open.
        open = true;
        return open;
    }

    public void clearOutputStream() {
        outputStream.clear();
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void closePort() {
        open = false;
    }

    @Override
    public AbstractDeviceConnection.Port<ISerialPort> getPort() {
        // Returns a new Port on each call, with a fixed description rather than the
        // portDescription field.
        return new AbstractDeviceConnection.Port<>(this, "FT231X USB UART");
    }

    public List<String> getExecutedOperations() {
        return executedOperations;
    }

    public void resetExecutedOperations() {
        executedOperations.clear();
    }

    public class MockInputStream extends InputStream {

        private byte[] responseBytes;
        /**
         * Index of the next byte to hand out.
         */
        private int bytesSent = 0;

        public MockInputStream(int[] response) {
            responseBytes = HexTools.toByteArray(response);
        }

        /**
         * While set, available reports 0, so a reader that polls available sees nothing during a
         * swap.
         */
        boolean locked = false;

        public void lock() {
            this.locked = true;
        }

        public void unlock() {
            this.locked = false;
        }

        @Override
        public int available() {
            if (locked) {
                return 0;
            }
            // Remaining bytes; for example, a 5-byte response with 3 already read gives 2.
            return responseBytes.length - bytesSent;
        }

        // Replaces the pending response; reports nothing available while swapping.
        public void setResponseBytes(int[] response) {
            lock();
            try {
                // Gives a 10 ms window in which available returns 0 before the bytes change.
                TimeUnit.MILLISECONDS.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new RuntimeException(e);
            }
            responseBytes = HexTools.toByteArray(response);
            // Restarts reading at the start of the new response.
            bytesSent = 0;
            unlock();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // An empty response yields 0 rather than -1.
            if (responseBytes.length == 0) {
                return 0;
            }
            // The copy is not clamped to the remaining bytes, so len must not exceed available();
            // otherwise System.arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(responseBytes, bytesSent, b, off, len);
            bytesSent += len;
            return len;
        }

        @Override
        public int read() {
            // Masking maps the byte to 0–255. Callers must stop at available(), because reading
            // past the end throws instead of returning -1.
            return responseBytes[bytesSent++] & 0xFF;
        }
    }

    private boolean ignoreCommand(RecordedCommand command) {
        IgnoredCommand ignore = commandsToIgnore.get(command.getCommandAsHex());
        if (ignore != null) {
            return ignore.really();
        }
        return false;
    }

    public class IgnoredCommand {
        private RecordedCommand command;
        private Set<Integer> ignoreIndex;
        /**
         * Number of matches of this command so far, both skipped and served.
         */
        private int executionIndex = 0;

        public IgnoredCommand(RecordedCommand command, Set<Integer> ignoreIndex) {
            this.command = command;
            this.ignoreIndex = ignoreIndex;
        }

        public RecordedCommand getCommand() {
            return command;
        }

        // Counts executions (1-based) and tells whether the current one is to be skipped.
        public boolean really() {
            // For example, with ignoreIndex {1, 3}, the first match is skipped, the second served
            // and the third skipped.
            return ignoreIndex.contains(++executionIndex);
        }
    }

}
