/*
 * Sizes each block by the bytes the port currently has available, and throws a TimeoutException
 * when no data arrives within the operation's timeout. The inherited read loop still stops at the
 * job's expected size.
 */
package de.fenbetia.dc.bp.internal.reader;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class StreamDataHandler extends DefaultDataHandler {
    /**
     * Starts at construction time, and the timeout is measured from here until the first data
     * arrives. CompositeDataHandler reuses one instance for all its sub-jobs, so this value
     * carries over from one sub-job to the next.
     */
    private long lastDataReceivedAt = Instant.now().toEpochMilli();

    @Override
    protected byte[] prepareBuffer(ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job, ICommand command, Integer bytesRemaining) throws InterruptedException, IOException, TimeoutException {
        IEMMobDeviceConnection connection = job.getConnection();
        InputStream inputStream = connection.getPort().getPhysicalPort().getInputStream();

        // Waits one stream data gap, and only when nothing is buffered.
        if (inputStream.available() < 1) {
            TimeUnit.MILLISECONDS.sleep(connection.getTimingProvider().getWaitForStreamDataGap());
        }
        if (inputStream.available() < 1) {
            int timeout = connection.getTimingProvider().getTimeout(job.getDeviceProfile(), job.getCommand().getOperation());
            // For example, with a 5000 ms timeout, 5200 ms without data throws; after 3000 ms an
            // empty buffer is returned and the read loop retries.
            if ((Instant.now().toEpochMilli()-lastDataReceivedAt) > timeout) {
                logger.error("No new data arrived within timeout {} ms for operation {}.", timeout, job.getCommand().getOperation().getOperation());
                throw new TimeoutException();
            } else {
                return new byte[0];
            }
        }
        lastDataReceivedAt = Instant.now().toEpochMilli();
        // Ignores both bytesRemaining and the command's read buffer size.
        return new byte[inputStream.available()];
    }

}
