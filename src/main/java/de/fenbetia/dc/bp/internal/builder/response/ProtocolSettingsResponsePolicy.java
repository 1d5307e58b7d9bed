package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.bp.internal.builder.CONST;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * processes the protocol settings of the device.
 * 
 */
public class ProtocolSettingsResponsePolicy extends AbstractDeviceResponsePolicy<Protocol> {
    private static final int CURRENT_PROTOCOL_BYTE_OFFSET = 3;
    private static final int DISPLAY_ON_BYTE_OFFSET = 20;
    private static final int PWA_MEASUREMENTS_PER_HOUR_BYTE_OFFSET = 37;

    /**
     * create protocol settings response policy.
     * 
     * @param resultSize
     *            expected size of the content of the operation itself
     */
    public ProtocolSettingsResponsePolicy(int resultSize) {
        super(resultSize);
    }

    @Override
    public Protocol processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {

        Protocol protocol = new Protocol();

        // Only the exact value 1 turns the display on; any other byte means off.
        protocol.setShowFiguresAfterMeasurement(response[DISPLAY_ON_BYTE_OFFSET] == 1);
        // Passed as a signed byte without masking, so values above 127 arrive negative.
        protocol.setProtocolNumber(response[CURRENT_PROTOCOL_BYTE_OFFSET]);

        protocol.initializeIntervals();
        int byteOffset = 0;
        for (int i = 0; i < CONST.PROTOCOL_INTERVAL_COUNT; i++) {

            // Intervals 0..3 use bytes 4..19, four bytes each. For i = 4 and 5 the base 13 gives
            // bytes 29..32 and 33..36, past the display flag at 20.
            if (i <= 3) { // 4 readings are located at starting byte 4
                byteOffset = 4;
            } else { // the last 2 readings are located at starting byte 13
                byteOffset = 13;
            }

            // Reading 1 isActive
            // Reading 1 corresponding hours [00-23]
            // Reading 1 corresponding readings per hour
            // ..
            // Reading 6 isActive
            // Reading 6 corresponding hours [00-23]
            // Reading 6 corresponding readings per hour

            Protocol.Interval interval = protocol.newInterval();
            // Only the value 1 enables the buzzer.
            interval.setBuzzer(response[(4 * i) + byteOffset + 0] == 1);
            interval.setStartHour(response[(4 * i) + byteOffset + 1] & 0xFF);
            interval.setEndHour(response[(4 * i) + byteOffset + 2] & 0xFF);
            interval.setMeasurementsPerHour(response[(4 * i) + byteOffset + 3] & 0xFF);

            // One PWA rate byte per interval from byte 37 on, e.g. interval 5 reads byte 42.
            interval.setPwaMeasurementsPerHour(response[PWA_MEASUREMENTS_PER_HOUR_BYTE_OFFSET + i] & 0xFF);
        }

        return protocol;
    }

}
