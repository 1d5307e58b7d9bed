/*
 * Reads a fixed-size response from the job's serial input stream into the job's result and marks
 * the result successful. handle wraps read and turns every failure into a CommunicationException;
 * for timeouts and general errors it also stores the cause on the result. read loops until the
 * expected size is filled and asks prepareBuffer for each block. prepareBuffer sleeps for the
 * connection's stream data gap before each block. Subclasses can override prepareBuffer to size
 * blocks another way, and setResponseBytesToResult to change how bytes are stored.
 */
package de.fenbetia.dc.bp.internal.reader;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.ISerialPortReader;
import de.fenbetia.dc.commons.internal.SerialDeviceConnection;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DefaultDataHandler implements ISerialPortReader.DataHandler<IEMMobDeviceConnection, AbpmDeviceProfile> {
    protected LoggerFactory.ExtendedLogger logger = LoggerFactory.getLogger(getClass());
    @Override
    public boolean handle(ICommunicationJob job, ICommand command) {
        logger.debug("{}@{}: Receiving events", job.getConnection().getPort().getSystemPath(), job.getCommand().getOperation().getOperation());
        try {
            read(job, command);
            logger.debug("{}@{}: Setting successful", job.getCommand().getOperation().getOperation(), job.getConnection().getPort().getSystemPath());
            // Reached only when read filled the whole expected size without throwing.
            job.getResult().setSuccessful(true);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see the interruption; unlike
            // the other catch branches, this one leaves the result without an exception.
            Thread.currentThread().interrupt();
            throw new CommunicationException(CommunicationException.ERROR.COMMUNICATION_GENERAL_ERROR, job, e);
        } catch (TimeoutException e) {
            logger.error("Received timeout during {}", job.getCommand().getOperation().getOperation());
            job.getResult().setException(e);
            // the throw aborts further execution of handle
            throw new CommunicationException(CommunicationException.ERROR.COMMUNICATION_TIMEOUT, job, e);
        } catch (Exception e) {
            job.getResult().setException(e);
            logger.error(e.getMessage(), e);
            throw new CommunicationException(CommunicationException.ERROR.COMMUNICATION_GENERAL_ERROR, job, e);
        } finally {
            // Runs on success and failure alike and only writes a debug line.
            logger.debug("{}@{}: Setting finished to true", job.getCommand().getOperation().getOperation(), job.getConnection().getPort().getSystemPath());
        }

        // The method either returns true or throws; it never returns false.
        return true;
    }

    protected byte[] prepareBuffer(ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job, ICommand command, Integer bytesRemaining) throws InterruptedException, IOException, TimeoutException {
        byte[] readBuffer;
        // Caps each block at the command's read buffer size. For example, with 300 bytes expected
        // and a buffer size of 128, the blocks are 128, 128 and then 44.
        if (bytesRemaining >= command.getReadBufferSize()) {
            readBuffer = new byte[command.getReadBufferSize()];
        } else {
            readBuffer = new byte[bytesRemaining];
        }
        logger.debug("Buffer job {}: {}", job.getCommand().getOperation().getOperation(), readBuffer.length);
        // Sleeps for the stream data gap before every block so the device has time to deliver
        // bytes; the cast requires the job's connection to be a SerialDeviceConnection.
        TimeUnit.MILLISECONDS.sleep(((SerialDeviceConnection<IEMBPV1Adapter, AbpmDeviceInformation>) job.getConnection()).getTimingProvider().getWaitForStreamDataGap());
        return readBuffer;
    }

    private void read(ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job, ICommand command) throws IOException, InterruptedException, TimeoutException {
        // Allocated once at the expected size and filled in place, so positions not yet read stay
        // zero.
        byte[] fullResult = new byte[job.getExpectedResultSize()];
        Integer bytesRemaining = job.getExpectedResultSize();
        int bytesRead = 0;

        InputStream inputStream = job.getConnection().getPort().getPhysicalPort().getInputStream();
        while (bytesRemaining > 0) {
            byte[] readBuffer = prepareBuffer(job, command, bytesRemaining);
            // An empty buffer means there is nothing to read yet, as StreamDataHandler reports
            // while it waits. The loop then asks again, and relies on prepareBuffer to sleep or
            // eventually throw a TimeoutException.
            if (readBuffer.length == 0) {
                continue;
            }
            // read may return fewer bytes than requested, so count, not the buffer length, drives
            // the copy and both counters.
            int count = inputStream.read(readBuffer, 0, readBuffer.length);
            // A count of -1 means the stream ended; a count of 0 is also treated as failure, so
            // the loop cannot spin without progress.
            if (count <= 0) {
                throw new IOException("Stream ended after " + bytesRead + " of " + job.getExpectedResultSize() + " bytes");
            }
            System.arraycopy(readBuffer, 0, fullResult, bytesRead, count);
            bytesRemaining -= count;
            bytesRead += count;

            logger.debug("{}@{}: Read block {}", job.getCommand().getOperation().getOperation(), job.getConnection().getPort().getSystemPath(), readBuffer);
            logger.debug("{}@{}: Received {} bytes, remaining: {}", job.getCommand().getOperation().getOperation(), job.getConnection().getPort().getSystemPath(), bytesRead, bytesRemaining);
            logger.debug("{}@{}: Setting result {}", job.getCommand().getOperation().getOperation(), job.getConnection().getPort().getSystemPath(), fullResult);
            // The result is updated after every block, so a partial response stays visible if a
            // later block fails.
            setResponseBytesToResult(job, fullResult);
            // log the current state of the response after each block for real time logging
            logger.logBlock(String.format("Response for %s: ", job.getCommand().getOperation().getOperation()), fullResult, job);
        }

    }

    protected void setResponseBytesToResult(ICommunicationJob job, byte[] fullResult) {
        job.getResult().setResponseBytes(fullResult);
    }
}
