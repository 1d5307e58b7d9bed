/*
 * Turns one stored record from the device into a RecordingEvent. The status byte at index 12 is
 * mapped through ReturnCodeFactory; if that return code reports a measurement, a BPMeasurement
 * with pressures and heart rate is built, otherwise a plain RecordingEvent. Both kinds get their
 * timestamp, return code and battery voltage through setEventData. The record index comes from the
 * ProcessingContext stored on the job. processWithoutValidation gives the same result while
 * skipping the command's validators and the logging done in process.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.bp.internal.builder.CONST;
import de.fenbetia.dc.bp.internal.builder.tools.ReturnCodeFactory;
import de.fenbetia.dc.bp.internal.driver.ProcessingContext;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.dc.commons.api.domain.RecordingEvent;
import de.fenbetia.dc.commons.api.domain.ReturnCode;
import de.fenbetia.dc.commons.api.driver.v1.IStandardDriver;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * interpreter for measurements received from a device.
 * 
 */
public class MeasurementResponsePolicy extends AbstractDeviceResponsePolicy<RecordingEvent> {


    private static final int VOLTAGE_POSITION = 13;
    private static final int RESPONSE_CODE_POSITION = 12;
    private static final int MAGIC_VOLTAGE_DIVISOR = 50;
    private static final int YEAR_POSITION = 11;
    private static final int MONTH_POSITION = 10;
    private static final int DAY_POSITION = 9;
    private static final int HOUR_POSITION = 7;
    private static final int MINUTE_POSITION = 8;
    private static final int DIASTOLE_POSITION = 4;
    private static final int SYSTOLE_POSITION = 3;
    private static final int MAP_POSITION = 5;
    private static final int HR_POSITION = 6;
    private static final int MAGIC_SYSTOLE_INCREMENT = 45;
    private static final int MAGIC_MAP_INCREMENT = 35;

    private BPMeasurement byteArrayToMeasurement(byte[] b, Integer index, DeviceProfile<IStandardDriver> deviceProfile) {
        BPMeasurement measurement = new BPMeasurement(index);

        setEventData(b, measurement, deviceProfile);

        // A diastole byte of 0 sets systole and MAP to 0 instead of applying the offsets, which
        // would turn zero bytes into 45 and 35.
        if ((b[DIASTOLE_POSITION] & 255) == 0) {
            measurement.setSys(0);
            measurement.setMap(0);
        } else {
            // Systole and MAP are read with a fixed offset added: a systole byte of 75 gives 120,
            // and a MAP byte of 58 gives 93. Diastole and heart rate are used as read.
            measurement.setSys((b[SYSTOLE_POSITION] & 255) + MAGIC_SYSTOLE_INCREMENT);
            measurement.setMap((b[MAP_POSITION] & 255) + MAGIC_MAP_INCREMENT);
        }

        measurement.setDias(b[DIASTOLE_POSITION] & 255);
        measurement.setHr(b[HR_POSITION] & 255);

        return measurement;
    }

    private RecordingEvent byteArrayToRecordingEvent(byte[] b, Integer index, DeviceProfile<IStandardDriver> deviceProfile) {
        return setEventData(b, new RecordingEvent(index), deviceProfile);
    }

    private RecordingEvent setEventData(byte[] response, RecordingEvent event, DeviceProfile<IStandardDriver> deviceProfile) {
        event.setTimestamp(getDate(response));

        event.setReturnCode(ReturnCodeFactory.getInstance().get(response[RESPONSE_CODE_POSITION] & 255, deviceProfile));

        // Division by 50 always terminates, so divide cannot throw; a byte of 185 gives 3.7.
        event.setVoltage(BigDecimal.valueOf(response[VOLTAGE_POSITION] & 0xFF).divide(BigDecimal.valueOf(MAGIC_VOLTAGE_DIVISOR)).floatValue());

        return event;
    }

    private LocalDateTime getDate(byte[] response) {
        // Hour (7) comes before minute (8), and the date runs day (9), month (10), year offset
        // (11). Invalid values make LocalDateTime.of throw a DateTimeException.
        return LocalDateTime.of((response[YEAR_POSITION] & 255) + CONST.YEAR_2000, response[MONTH_POSITION] & 255, response[DAY_POSITION] & 255, response[HOUR_POSITION] & 255, response[MINUTE_POSITION] & 255, 0);
    }

    @Override
    protected RecordingEvent processInternal(ICommand command, byte[] response, ICommunicationJob job) {

        ReturnCode resultCode = ReturnCodeFactory.getInstance().get(response[RESPONSE_CODE_POSITION] & 255, job.getDeviceProfile());

        // The PROCESSING_CONTEXT job attribute must hold a ProcessingContext set before this call,
        // or the cast or dereference fails.
        int index = ((ProcessingContext) job.getJobAttribute("PROCESSING_CONTEXT")).getCurrentMeasurementIndex();

        if (resultCode.isMeasurementPresent()) { // this data is a measurement
            return this.byteArrayToMeasurement(response, index, job.getDeviceProfile());
        }
        return this.byteArrayToRecordingEvent(response, index, job.getDeviceProfile());
    }

    public RecordingEvent processWithoutValidation(ICommand command, byte[] response, ICommunicationJob job) {
        return processInternal(command, response, job);
    }
}
