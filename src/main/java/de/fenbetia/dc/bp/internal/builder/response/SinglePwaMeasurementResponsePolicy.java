/*
 * Attaches PWA values from a response to the measurement stored in the job under
 * CURRENT_MEASUREMENT, after checking the response with its own PWARawDataResponseCodeValidator. A
 * failed check is logged and the measurement is left without PWA data. Processing therefore always
 * returns true and never throws ResponseException.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.bp.internal.builder.response.validation.PWARawDataResponseCodeValidator;
import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.math.BigDecimal;

/**
 * processes a single pwa measurement.
 * 
 */
public class SinglePwaMeasurementResponsePolicy extends AbstractDeviceResponsePolicy<Boolean> {
    public static final int RETURN_CODE_POSITION = 12;
    public static final int BATTERY_VOLTAGE_POSITION = 13;
    public static final int MAGIC_BATTERY_DIVISOR = 50;
    public static final int AMP_POSITION = 14;
    private PWARawDataResponseCodeValidator pwaRawDataResponseCodeValidator;

    public SinglePwaMeasurementResponsePolicy() {
        pwaRawDataResponseCodeValidator = new PWARawDataResponseCodeValidator();
    }

    @Override
    public Boolean processInternal(ICommand command, byte[] response, ICommunicationJob job) {
        // invalid pwa data is skipped instead of failing the processing
        try {
            // validate the result and cancel the processing here, if it is not valid.
            pwaRawDataResponseCodeValidator.validate(response, job);
            // The CURRENT_MEASUREMENT attribute must hold a BPMeasurement; mapPwaData replaces any
            // PWA object already set on it.
            mapPwaData(response, (BPMeasurement) job.getJobAttribute("CURRENT_MEASUREMENT"));
        } catch (ResponseException e) {
            logger.trace(e.getMessage(), e);
            logger.debug("PWA data not valid. Read out data skipped. No PWA container added to measurement.");
        }
        return true;
    }

    private BPMeasurement mapPwaData(byte[] response, final BPMeasurement measurement) {
        BPMeasurement.PWA pwa = new BPMeasurement.PWA();

        // The error code and amplitude are stored as signed bytes, while the battery byte is read
        // unsigned and divided by 50, so 200 gives 4.0.
        pwa.setReadPwaErrorCode(response[RETURN_CODE_POSITION]);
        pwa.setBattery(BigDecimal.valueOf(response[BATTERY_VOLTAGE_POSITION] & 0xFF).divide(BigDecimal.valueOf(MAGIC_BATTERY_DIVISOR)).floatValue());
        pwa.setAmp(response[AMP_POSITION]);

        measurement.setPwa(pwa);
        return measurement;
    }
}
