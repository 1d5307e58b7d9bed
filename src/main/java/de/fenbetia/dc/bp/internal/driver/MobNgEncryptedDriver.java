/*
 * Drives a measurement device over a serial connection by turning each driver operation into one
 * or more communication jobs, which CommunicationJobFactory builds for a Capability and which run
 * in order, often on one shared CommandExecutionContext. Reading measurements fetches all records
 * in one job and validates the whole response. It then walks the response in 25-byte steps,
 * decoding each record and running a sub-job under the read job for records with PWA data.
 * Additional data moves as four header blocks whose layout comes from
 * HeaderCommandConversionPolicy, and is also stored in the connection's device information.
 */
package de.fenbetia.dc.bp.internal.driver;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.builder.conversion.HeaderCommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.response.MeasurementResponsePolicy;
import de.fenbetia.dc.bp.internal.flow.CommandExecutionContext;
import de.fenbetia.dc.bp.internal.flow.CommunicationJob;
import de.fenbetia.dc.bp.internal.flow.CommunicationJobFactory;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.api.domain.RecordingEvent;
import de.fenbetia.dc.commons.api.driver.v1.IStandardDriver;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;
import de.fenbetia.dc.commons.internal.ISerialPort;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDateTime;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.time.StopWatch;

/**
 * Driver implementation for devices of the type MOBMan NG encrypted.
 */
public class MobNgEncryptedDriver extends DeviceDiscoverDriver implements IStandardDriver<ISerialPort, IEMBPV1Adapter, IEMMobDeviceConnection> {
    /**
     * Job attribute name under which the current measurement is stored.
     */
    public static final String CURRENT_MEASUREMENT = "CURRENT_MEASUREMENT";
    /**
     * Length of additional data in bytes.
     */
    public final static int ADDITIONAL_DATA_LENGTH = 68;
    /**
     * Response code for the end of the measurement readout.
     */
    public final static int END_RESPONSE_CODE = 7;
    /**
     * Length of single measurement data in bytes.
     */
    public final static int MEASUREMENT_LENGTH = 25;
    /**
     * Length of common recording data in bytes.
     */
    public final static int COMMON_RECORDING_DATA_LENGTH = 26;
    /**
     * Response code that Device has delivered measurement.
     */
    public final static int MEASUREMENT_OK_RESPONSE = 0x67;
    /**
     * Highest header block index used when reading and writing additional data.
     */
    public final static int ADDITIONAL_DATA_BLOCK_COUNT = 3;
    /**
     * Decodes single measurement records and is shared by every readMeasurements call on this
     * driver, so each subscription uses it from its own io scheduler thread.
     */
    private MeasurementResponsePolicy measurementResponsePolicy = new MeasurementResponsePolicy();

    public MobNgEncryptedDriver(DeviceProfile deviceProfile) {
        super(deviceProfile);
    }

    @Override
    public AbpmDeviceInformation readSettings(IEMMobDeviceConnection deviceConnection) throws CommunicationException {
        // One context is handed to every job below except the measurement count read, which
        // receives the connection directly.
        CommandExecutionContext context = new CommandExecutionContext(deviceConnection);
        CommunicationJobFactory.create(this, Capability.SYNC, context).exec();
        readMeasurementCount(deviceConnection);
        CommunicationJobFactory.create(this, Capability.READ_TIME, context).exec();
        CommunicationJobFactory.create(this, Capability.READ_CALIBRATION_DATE, context).exec();
        CommunicationJobFactory.create(this, Capability.READ_LICENSE, context).exec();
        CommunicationJobFactory.create(this, Capability.READ_REFERENCE_TOKEN, context).exec();
        CommunicationJobFactory.create(this, Capability.READ_CURRENT_PROTOCOL, context).exec();
        CommunicationJobFactory.create(this, Capability.READ_PROTOCOL_SETTINGS, context).exec();
        CommunicationJobFactory.create(this, Capability.READ_ACC_VOLTAGE, context).exec();
        CommunicationJobFactory.create(this, Capability.READ_MEMO_VOLTAGE, context).exec();
        // The jobs' results are not returned here; the method hands back the information object
        // the connection holds after all reads have run.
        return deviceConnection.getDeviceInformation();
    }

    /**
     * Casts the count job's converted response to Integer, so a converter yielding another type
     * makes this throw ClassCastException.
     */
    @Override
    public Integer readMeasurementCount(IEMMobDeviceConnection deviceConnection) throws CommunicationException {
        return (Integer) CommunicationJobFactory.create(this, Capability.READ_MEASUREMENT_COUNT, deviceConnection)
                .exec()
                .getResult()
                .getConvertedResponse();
    }

    /**
     * Runs the single READ_MEASUREMENTS job and checks the full response with every validator
     * before any record is decoded, which is why records are later decoded without validation. Any
     * validator can abort the read by throwing ResponseException.
     */
    private CommunicationJob readMeasurementsInternal(IEMMobDeviceConnection deviceConnection, CommandExecutionContext context) throws IDeviceResponsePolicy.ResponseException {
        CommunicationJob readMeasurements = CommunicationJobFactory.create(this, Capability.READ_MEASUREMENTS, context);
        // Expected size is the common part plus one record per stored measurement: with 4
        // measurements that is 26 + 4 * 25 = 126 bytes. The count comes from the device
        // information, so it must be known before this call.
        readMeasurements.setExpectedResultSize(COMMON_RECORDING_DATA_LENGTH + deviceConnection.getDeviceInformation().getMeasurementCount() * MEASUREMENT_LENGTH).exec();
        for (IResponseValidator v : readMeasurements.getCommand().getResponseValidators()) {
            v.validate(readMeasurements.getResult().getResponseBytes(), readMeasurements);
        }
        return readMeasurements;
    }

    /**
     * Returns a cold Flowable: nothing is sent to the device until subscription, and the work then
     * runs on an io scheduler thread. Events are buffered, so a slow subscriber does not stall the
     * read. An exception thrown inside the create block reaches the subscriber through onError and
     * is not thrown from this method.
     */
    @Override
    public Flowable<RecordingEvent> readMeasurements(IEMMobDeviceConnection deviceConnection) throws CommunicationException {
        // With a count of zero or less the device is not contacted, and an empty stream completes
        // at once.
        if (deviceConnection.getDeviceInformation().getMeasurementCount() <= 0) {
            logger.warn("No measurements on device {} present. Aborting.", deviceConnection.getDeviceInformation().getSerialNumber());
            return Flowable.empty();
        }
        CommandExecutionContext context = new CommandExecutionContext(deviceConnection);
        return Flowable.<RecordingEvent>create(emitter -> {
            // The whole recording is fetched once; the loop below only slices the stored response.
            var readMeasurements = readMeasurementsInternal(deviceConnection, context);
            // Reused for every record: byte 0 is never written, and bytes 1 to 25 are overwritten
            // by each copied record.
            byte[] commonRecordingData = new byte[COMMON_RECORDING_DATA_LENGTH];
            // Offset of the current record in the response; its status byte sits one position
            // further. First record: status at index 2. Second record: bytePos 26, status at index
            // 27.
            int bytePos = 1;
            ProcessingContext processingContext = new ProcessingContext(readMeasurements, deviceConnection);
            // Makes the processing state available as an attribute of the read job.
            readMeasurements.addJobAttribute("PROCESSING_CONTEXT", processingContext);
            processingContext.getCurrentMeasurementIndex();

            // The index is 1-based, so with a count of 3 at most records 1, 2 and 3 are visited;
            // an END code stops the walk earlier.
            while (processingContext.getCurrentMeasurementIndex() <= deviceConnection.getDeviceInformation().getMeasurementCount()) {
                StopWatch stopWatch = new StopWatch();
                stopWatch.start();
                byte[] response = readMeasurements.getResult().getResponseBytes();
                // Status 0x67 marks a stored record: its 25 bytes starting at bytePos are copied
                // to offset 1 of the buffer and decoded.
                if (response[bytePos + 1] == MEASUREMENT_OK_RESPONSE) {
                    System.arraycopy(response, bytePos, commonRecordingData, 1, MEASUREMENT_LENGTH);
                    RecordingEvent event = measurementResponsePolicy.processWithoutValidation(readMeasurements.getCommand(), commonRecordingData, readMeasurements);
                    // Only blood pressure measurements go through the PWA check; any other decoded
                    // event counts as a record without PWA data.
                    if (event instanceof BPMeasurement measurement) {
                        processMeasurement(measurement, processingContext, stopWatch);
                    } else {
                        processingContext.incNoPwaCounter();
                        stopWatch.stop();
                    }
                    // Every decoded record is emitted, whether or not its PWA data could be read.
                    emitter.onNext(event);
                    bytePos += MEASUREMENT_LENGTH;
                } else if (response[bytePos + 1] == END_RESPONSE_CODE) {
                    // An end code stops the walk without moving the offset or the index.
                    logger.info("Reading measurement data finished.");
                    break;
                } else {
                    // Any other status skips the record: it counts as having no PWA data, and no
                    // event is emitted for it.
                    logger.warn("Unexpected response code {}", response[bytePos + 1]);
                    processingContext.incNoPwaCounter();
                    bytePos += MEASUREMENT_LENGTH;
                }
                // Advances once per visited record, for both emitted and skipped records.
                processingContext.incCurrentMeasurementIndex();
            }
            // Reached after the END code or after the last counted record.
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());

    }

    /**
     * Publishes at most one connection event per measurement, stopping the stopwatch first so the
     * event carries the time spent on the record. A PWA-related return code triggers a
     * READ_PWA_MEASUREMENT sub-job under the read job, and the raw ADC bytes it yields are
     * attached to the measurement. Otherwise the no-PWA counter grows.
     */
    private void processMeasurement(BPMeasurement measurement, ProcessingContext context, StopWatch stopWatch) {
        logger.debug("Reading measurement #{}", context.getCurrentMeasurementIndex());
        if (measurement.getReturnCode().isPwaRelated()) {
            logger.debug("Reading measurement #{} has pwa data.", context.getCurrentMeasurementIndex());
            // The sub-job is added to the parent read job. Before it runs, it receives the record
            // index, the current no-PWA counter and the measurement itself as attributes.
            CommunicationJob readPwaMeasurement = context.getParent().addSubJob(getCommand(Capability.READ_PWA_MEASUREMENT));
            readPwaMeasurement.addJobAttribute("CURRENT_MEASUREMENT_INDEX", context.getCurrentMeasurementIndex()).addJobAttribute("NO_PWA_MEASUREMENT_COUNTER", context.getNoPWACounter());
            readPwaMeasurement.addJobAttribute("CURRENT_MEASUREMENT", measurement);
            readPwaMeasurement.exec();
            // On failure only an error is logged and no event is published, although the caller
            // still emits the measurement.
            if (rawDataReadSuccessfully(readPwaMeasurement)) {
                measurement.getPwa().setPwaADC((byte[]) readPwaMeasurement.getLatestResult().getConvertedResponse());
                stopWatch.stop();
                context.getDeviceConnection().publishEvent("PWA-MEASUREMENT-RECEIVED", null, measurement, Capability.READ_PWA_MEASUREMENT, stopWatch.getTime());
            } else {
                logger.error("Failed to read PWA Data");
            }
        } else {
            logger.debug("Reading measurement #{} has no pwa data.", context.getCurrentMeasurementIndex());
            // Counted before publishing, so the next PWA sub-job receives a counter that includes
            // this record.
            context.incNoPwaCounter();
            stopWatch.stop();
            context.getDeviceConnection().publishEvent("MEASUREMENT-RECEIVED", null, measurement, Capability.READ_MEASUREMENT, stopWatch.getTime());
        }
    }

    /**
     * True only when all three hold: the latest result succeeded, the job's result converts to
     * Boolean true, and the job has at least one sub-job. Only then are the ADC bytes taken from
     * the latest result.
     */
    private boolean rawDataReadSuccessfully(ICommunicationJob readPwaMeasurement) {
        return readPwaMeasurement.getLatestResult().isSuccessful() && (Boolean) readPwaMeasurement.getResult().getConvertedResponse() && !readPwaMeasurement.getSubJobs().isEmpty();
    }

    /**
     * After a successful switch, the connection is closed, reopened in the STANDARD state and then
     * synced by the connection's own driver. On failure the connection is left as it was, and
     * false is returned.
     */
    @Override
    public boolean switchBaudRate(IEMMobDeviceConnection deviceConnection) throws CommunicationException {
        boolean successful = CommunicationJobFactory.create(this, Capability.SWITCH_BAUD_RATE, deviceConnection).exec().getResult().isSuccessful();
        if (successful) {
            logger.debug("Switch baud rate was successful. Reestablish connection.");
            deviceConnection.close();
            deviceConnection.open(IDeviceAndCableListener.STATE_HINT.STANDARD);
            deviceConnection.getDriver().sync(deviceConnection);
        }
        return successful;
    }

    /**
     * Runs three steps in order on one shared context: it blanks the patient key with an empty
     * string, deletes stored measurements, then overwrites additional data with 68 zero bytes. It
     * returns true once these have run, without inspecting their results.
     */
    @Override
    public boolean clearDevice(IEMMobDeviceConnection deviceConnection) {
        CommandExecutionContext context = new CommandExecutionContext(deviceConnection);
        CommunicationJobFactory.create(this, Capability.WRITE_PATIENT_KEY, context, "").exec();
        CommunicationJobFactory.create(this, Capability.DELETE_MEASUREMENTS, context).exec();
        writeAdditionalData(deviceConnection, new byte[ADDITIONAL_DATA_LENGTH]);
        return true;
    }

    /**
     * Performs no device action and reports false.
     */
    @Override
    public boolean prepareDevice(DeviceJobConfiguration deviceJobConfiguration) {
        return false;
    }

    /**
     * Selects the protocol number first, then programs the protocol in two parts on the same
     * context. It returns true after the three jobs run, without checking their results.
     */
    public boolean writeProtocol(IEMMobDeviceConnection deviceConnection, Protocol protocol) {
        CommandExecutionContext context = new CommandExecutionContext(deviceConnection);
        CommunicationJobFactory.create(this, Capability.SET_PROTOCOL_NUMBER, context, protocol.getProtocolNumber()).exec();
        CommunicationJobFactory.create(this, Capability.PROGRAM_PROTOCOL_PART1, context, protocol).exec();
        CommunicationJobFactory.create(this, Capability.PROGRAM_PROTOCOL_PART2, context, protocol).exec();
        return true;
    }

    /**
     * Success is the result flag of the single SET_TIME_AND_DATE job.
     */
    @Override
    public boolean setTimeAndDate(IEMMobDeviceConnection deviceConnection, LocalDateTime timeAndDate) {
        return CommunicationJobFactory.create(this, Capability.SET_TIME_AND_DATE, deviceConnection, timeAndDate).exec().getResult().isSuccessful();
    }

    @Override
    public boolean writePatientKey(IEMMobDeviceConnection deviceConnection, String key) {
        CommunicationJob job = CommunicationJobFactory.create(this, Capability.WRITE_PATIENT_KEY, deviceConnection, key);
        return job.exec().getResult().isSuccessful();
    }

    @Override
    public boolean writeLicense(IEMMobDeviceConnection deviceConnection, String licenseKey) {
        CommunicationJob job = CommunicationJobFactory.create(this, Capability.WRITE_LICENSE, deviceConnection, licenseKey);
        return job.exec().getResult().isSuccessful();
    }

    @Override
    public boolean resetLicense(IEMMobDeviceConnection deviceConnection) {
        CommunicationJob job = CommunicationJobFactory.create(this, Capability.RESET_LICENSE, deviceConnection);
        return job.exec().getResult().isSuccessful();
    }

    /**
     * Splits the 68-byte payload into four header blocks, indexes 0 to
     * ADDITIONAL_DATA_BLOCK_COUNT, and writes them one by one. Bytes are taken from the payload
     * consecutively and placed at each block's start position inside its buffer. The per-block
     * tables must therefore have at least four entries, and their byte counts must fit within 68.
     */
    @Override
    public boolean writeAdditionalData(IEMMobDeviceConnection deviceConnection, byte[] payload) {
        // Only exact-length payloads are accepted; shorter or longer arrays throw instead of being
        // padded or cut.
        if (payload.length != ADDITIONAL_DATA_LENGTH) {
            throw new InvalidPayloadLengthException("Payload with length " + payload.length + " does not match expected length of " + ADDITIONAL_DATA_LENGTH);
        }
        byte[] srcbuf = new byte[ADDITIONAL_DATA_LENGTH];
        System.arraycopy(payload, 0, srcbuf, 0, Math.min(ADDITIONAL_DATA_LENGTH, payload.length));
        int currentBytePosition = 0;
        for (int currentWriteIndex = 0; currentWriteIndex <= ADDITIONAL_DATA_BLOCK_COUNT; currentWriteIndex++) {
            byte[] blockBuffer = new byte[HeaderCommandConversionPolicy.MAX_BYTES_PER_BLOCK];
            System.arraycopy(srcbuf,
                    currentBytePosition,
                    blockBuffer,
                    HeaderCommandConversionPolicy.STARTPOSITION_PER_BLOCK[currentWriteIndex],
                    HeaderCommandConversionPolicy.BYTES_PER_BLOCK[currentWriteIndex]);
            // Each block is written by its own job, tagged with the block index as BLOCK_NUMBER.
            CommunicationJob writeJob = CommunicationJobFactory.create(this, Capability.WRITE_HEADER, deviceConnection, blockBuffer);
            writeJob.addJobAttribute("BLOCK_NUMBER", currentWriteIndex);
            boolean successful = writeJob.exec().getResult().isSuccessful();
            // A failed block stops the loop: blocks already written stay on the device, and the
            // cached additional data is left unchanged.
            if (!successful) {
                return false;
            }
            currentBytePosition += HeaderCommandConversionPolicy.BYTES_PER_BLOCK[currentWriteIndex];
        }
        // Cached only after all four blocks succeed.
        deviceConnection.getDeviceInformation().setAdditionalData(ArrayUtils.toObject(payload));
        return true;
    }

    /**
     * Mirrors writeAdditionalData: it reads the same four blocks and copies each block's bytes,
     * starting at that block's start position, into consecutive places of a 68-byte buffer. Job
     * success is not checked, since each converted response is cast to a byte array and copied.
     * The assembled buffer is cached in the device information and returned.
     */
    @Override
    public byte[] readAdditionalData(IEMMobDeviceConnection deviceConnection) {
        byte[] buf = new byte[ADDITIONAL_DATA_LENGTH];
        int currentPositionInBuf = 0;
        for (int currentReadIndex = 0; currentReadIndex <= ADDITIONAL_DATA_BLOCK_COUNT; currentReadIndex++) {
            CommunicationJob readJob = CommunicationJobFactory.create(this, Capability.READ_HEADER, deviceConnection);
            readJob.addJobAttribute("BLOCK_NUMBER", currentReadIndex);
            byte[] data = (byte[]) readJob.exec().getResult().getConvertedResponse();
            System.arraycopy(data, HeaderCommandConversionPolicy.STARTPOSITION_PER_BLOCK[currentReadIndex], buf, currentPositionInBuf, HeaderCommandConversionPolicy.BYTES_PER_BLOCK[currentReadIndex]);
            currentPositionInBuf += HeaderCommandConversionPolicy.BYTES_PER_BLOCK[currentReadIndex];
        }
        deviceConnection.getDeviceInformation().setAdditionalData(ArrayUtils.toObject(buf));
        return buf;
    }

    /**
     * Unchecked, so writeAdditionalData can signal a wrong payload length without declaring it.
     */
    public static class InvalidPayloadLengthException extends RuntimeException {
        public InvalidPayloadLengthException(String message) {
            super(message);
        }
    }

}
