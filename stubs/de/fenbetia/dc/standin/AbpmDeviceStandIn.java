package de.fenbetia.dc.standin;

import de.fenbetia.dc.bp.internal.builder.response.HashResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IPortDiscovery;
import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.commons.internal.ISerialPortReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

/**
 * Stand-in for an IEM Mobil-O-Graph NG blood-pressure device on its FT231X serial cable (the device can't be had here).
 * It is the port the program talks to: it answers each command frame the driver in {@code dc/bp} sends, in the reply
 * format the driver's response policies and validators check, from a small state (serial number, firmware, licence,
 * clock, protocol, patient key, voltages and the stored readings, given as a JSON file:
 * {@code [{"timestamp": "2026-12-09T08:00", "sys": 128, "dia": 82, "hr": 70, "returnCode": 0}, ...]}; a reading with PWA
 * data also has {@code "pwa": {"amp": 37, "adc": [12, 40, 95]}}, its raw data being the given bytes followed by zeros).
 * It measures nothing and has no timing behaviour. The licence stays NO_LICENSE: a licence key written to it is refused.
 */
public class AbpmDeviceStandIn implements ISerialPort, IPortDiscovery<ISerialPort> {

    private static final byte ACK = 0x06;
    private static final byte STX = 0x02;
    private static final byte ETX = 0x03;
    private static final int FRAME_LENGTH = 25;

    private final String serialNumber = "AB1234567890";
    private final String firmware = "200212 stand-in";
    private final int accumulatorMillivolts = 2900;
    private final int memoryMillivolts = 3000;
    private final LocalDateTime calibrationDate = LocalDateTime.of(2026, 1, 15, 10, 0);
    private final List<JsonNode> readings = new ArrayList<>();
    private LocalDateTime clock = LocalDateTime.of(2020, 1, 1, 0, 0);
    private String patientKey = "";
    private byte[] protocolPart1 = new byte[21];
    private byte[] protocolPart2 = new byte[21];
    private byte[] hash = new byte[32];

    private final SecureRandom random = new SecureRandom();
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
    private ISerialPortReader reader;
    private InputStream response = new ByteArrayInputStream(new byte[0]);
    private boolean open;
    private int baudRate = 9600;
    private List<ISerialPort> ports = new ArrayList<>();

    /** Stores the readings of the given file, as if the device had been worn. */
    public void storeReadings(Path readingsFile) {
        new ObjectMapper().readTree(readingsFile.toFile()).forEach(readings::add);
    }

    private final OutputStream output = new OutputStream() {
        @Override
        public synchronized void write(int b) {
            frame.write(b);
            byte[] bytes = frame.toByteArray();
            if (bytes.length == 1 && bytes[0] == 0x05) { // SYNC
                answer(new byte[]{ACK});
            } else if (bytes.length == FRAME_LENGTH) {
                answer(answerTo(bytes[1] & 0xFF, Arrays.copyOfRange(bytes, 2, 23)));
            }
        }
    };

    /** The reply is there at once: the port's listener reads it before the write returns. */
    private void answer(byte[] reply) {
        frame.reset();
        response = new ByteArrayInputStream(reply);
        reader.read();
    }

    private byte[] answerTo(int command, byte[] data) {
        return switch (command) {
            case 0x9C, 0xE6 -> new byte[]{ACK}; // BEEP, WRITE_HEADER
            case 0x75 -> new byte[]{ACK}; // SWITCH_BAUD_RATE
            case 0x7C -> serialNumberReply();
            case 0xA0 -> reply(61, block(1, firmware.getBytes(StandardCharsets.US_ASCII)));
            case 0x71 -> hashReply();
            case 0x66 -> reply(0x67, new byte[]{(byte) (readings.size() >> 8), (byte) readings.size()});
            case 0x67 -> measurementsReply();
            case 0x6E -> pwaReply(data);
            case 0x7F -> reply(27, date(clock));
            case 0x8F -> reply(43, date(calibrationDate));
            case 0x8D -> {
                clock = LocalDateTime.of(2000 + data[5], data[4], data[3], data[0], data[1], data[2]);
                yield new byte[]{ACK};
            }
            case 0xCC -> reply(0xCC, new byte[21]); // licence status 0, no licence bits
            case 0xCB -> reply(0xCB, new byte[]{4}); // a licence key is refused
            case 0x7A -> reply(22, patientKey.getBytes(StandardCharsets.UTF_8));
            case 0x79 -> {
                patientKey = new String(data, 0, 15, StandardCharsets.UTF_8).replace("\0", "");
                yield new byte[]{ACK};
            }
            case 0xA7 -> reply(67, new byte[]{protocolPart1[0]});
            case 0xA8 -> {
                protocolPart1[0] = data[0];
                yield new byte[]{ACK};
            }
            case 0x6F -> {
                protocolPart1 = data;
                yield new byte[]{ACK};
            }
            case 0x73 -> {
                protocolPart2 = data;
                yield new byte[]{ACK};
            }
            case 0x70 -> protocolReply();
            case 0x97 -> reply(53, new byte[]{(byte) (accumulatorMillivolts >> 8), (byte) accumulatorMillivolts});
            case 0x9B -> reply(55, new byte[]{(byte) (memoryMillivolts >> 8), (byte) memoryMillivolts});
            case 0xE1 -> {
                readings.clear();
                yield reply(0x46, new byte[0]);
            }
            default -> throw new IllegalStateException("Command " + command + " is not answered by the stand-in");
        };
    }

    /** A reply frame: ACK, STX, code, 21 data bytes, checksum over code and data, ETX. */
    private static byte[] reply(int code, byte[] data) {
        byte[] reply = new byte[26];
        reply[0] = ACK;
        System.arraycopy(record(code, data), 0, reply, 1, FRAME_LENGTH);
        return reply;
    }

    /** STX, code, 21 data bytes, checksum over code and data, ETX. */
    private static byte[] record(int code, byte[] data) {
        byte[] record = new byte[FRAME_LENGTH];
        record[0] = STX;
        record[1] = (byte) code;
        System.arraycopy(data, 0, record, 2, Math.min(21, data.length));
        record[23] = ChecksumTool.calculateDefaultChecksum(record, 1, 22);
        record[24] = ETX;
        return record;
    }

    private static byte[] block(int offset, byte[] content) {
        byte[] data = new byte[21];
        System.arraycopy(content, 0, data, offset, Math.min(content.length, 21 - offset));
        return data;
    }

    private static byte[] date(LocalDateTime time) {
        return new byte[]{(byte) (time.getYear() - 2000), (byte) time.getMonthValue(), (byte) time.getDayOfMonth(), (byte) time.getHour(), (byte) time.getMinute()};
    }

    private byte[] serialNumberReply() {
        byte[] reply = reply(24, serialNumber.getBytes(StandardCharsets.US_ASCII));
        reply[15] = ChecksumTool.calculateCRC4(reply, 3, 15);
        reply[24] = ChecksumTool.calculateDefaultChecksum(reply);
        return reply;
    }

    /** Random bytes from which the program derives the hash for the encrypted commands. */
    private byte[] hashReply() {
        byte[] reply = new byte[51];
        random.nextBytes(reply);
        reply[0] = ACK;
        reply[1] = STX;
        reply[2] = 0x71;
        try {
            hash = new HashResponsePolicy(51).processInternal(null, reply, null);
        } catch (IDeviceResponsePolicy.ResponseException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }

    /** Both halves of the programmed protocol, as the programming commands wrote them. */
    private byte[] protocolReply() {
        byte[] reply = Arrays.copyOf(reply(0x0D, protocolPart1), 51);
        System.arraycopy(record(0x0E, protocolPart2), 0, reply, 26, FRAME_LENGTH);
        return reply;
    }

    /** ACK, one record per stored reading, then the end record. */
    private byte[] measurementsReply() {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(ACK);
        for (JsonNode reading : readings) {
            LocalDateTime time = LocalDateTime.parse(reading.get("timestamp").asText());
            int sys = reading.get("sys").asInt();
            int dia = reading.get("dia").asInt();
            int map = reading.has("map") ? reading.get("map").asInt() : 0;
            reply.writeBytes(record(0x67, new byte[]{(byte) (sys > 0 ? sys - 45 : 0), (byte) dia, (byte) (map > 0 ? map - 35 : 0),
                    (byte) reading.get("hr").asInt(), (byte) time.getHour(), (byte) time.getMinute(), (byte) time.getDayOfMonth(),
                    (byte) time.getMonthValue(), (byte) (time.getYear() - 2000), (byte) reading.get("returnCode").asInt(),
                    (byte) (accumulatorMillivolts / 20)}));
        }
        reply.writeBytes(record(7, new byte[0]));
        return reply.toByteArray();
    }

    /**
     * The PWA data of the n-th reading that has some (n decrypted with the hash): ACK, the record with read code,
     * battery and amplitude, then the 1536 bytes of raw data, the last one their checksum.
     */
    private byte[] pwaReply(byte[] data) {
        int n = ((data[0] ^ hash[0]) & 0xFF) << 8 | (data[1] ^ hash[1]) & 0xFF;
        JsonNode pwa = readings.stream().filter(r -> r.has("pwa")).toList().get(n - 1).get("pwa");
        byte[] raw = new byte[1536];
        for (int i = 0; i < pwa.path("adc").size(); i++) {
            raw[i] = (byte) pwa.get("adc").get(i).asInt();
        }
        raw[1535] = ChecksumTool.calculateDefaultChecksum(raw, 0, 1534);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.writeBytes(reply(0x6E, block(9, new byte[]{0, (byte) (accumulatorMillivolts / 20), (byte) pwa.path("amp").asInt()})));
        reply.writeBytes(raw);
        return reply.toByteArray();
    }

    @Override
    public DiscoveryResult<ISerialPort> discover() {
        DiscoveryResult<ISerialPort> result = delta(Map.of(getSystemPortPath(), this), ports);
        ports = result.getPorts();
        return result;
    }

    @Override
    public ISerialPort init(int baudRate) {
        // Only recorded: frames are answered at any rate, where a real UART at a mismatched rate
        // would garble them.
        this.baudRate = baudRate;
        return this;
    }

    @Override
    public void removeDataListener() {
        reader = null;
    }

    @Override
    public void addDataListener(ISerialPortReader reader) {
        this.reader = reader;
    }

    @Override
    public OutputStream getOutputStream() {
        return output;
    }

    @Override
    public InputStream getInputStream() {
        return response;
    }

    @Override
    public String getPortLocation() {
        return "USB";
    }

    @Override
    public Integer getBaudRate() {
        return baudRate;
    }

    @Override
    public String getSystemPortName() {
        return "cu.usbserial-STANDIN";
    }

    @Override
    public String getPortDescription() {
        return "FT231X USB UART";
    }

    @Override
    public String getSystemPortPath() {
        return "/dev/cu.usbserial-STANDIN";
    }

    @Override
    public boolean openPort() {
        open = true;
        return true;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void closePort() {
        // Only clears the flag: writes are still answered after closing, unlike a real closed
        // port.
        open = false;
    }

    @Override
    public Object getPort() {
        return this;
    }
}
