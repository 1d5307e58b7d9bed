/*
 * Writes a job and its sub-jobs as pretty-printed JSON files under recorderPath, and formats byte
 * blocks for debug logs. file writes each sub-job first and collects the filenames, then writes
 * the parent with those names as follow-ups. Nothing is written while the static recorderPath is
 * null.
 */
package de.fenbetia.dc.bp.logging;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.domain.RecordedCommand;
import de.fenbetia.dc.commons.tools.HexTools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import tools.jackson.databind.ObjectMapper;

public class LoggerExtension {
    private static Path recorderPath;
    private Logger logger;

    public LoggerExtension(Logger logger) {
        this.logger = logger;
    }

    public void file(ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job)  {
        if (recorderPath == null) {
            return;
        }
        try {
            List<String> followUps = job.getSubJobs().stream().map( sj -> {
                try {
                    return writeCommandToFile(sj);
                } catch (IOException e) {
                    // Wraps the checked exception because the map lambda cannot throw it. The
                    // first failure stops the remaining writes, and the parent file is then never
                    // written.
                    throw new RuntimeException(e);
                }
            }).collect(Collectors.toList());

            writeCommandToFile(job, followUps.toArray(new String[followUps.size()]));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String writeCommandToFile(ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job, String ... followUps) throws IOException {

        RecordedCommand recordedCommand = new RecordedCommand(job.getCommand().getOperation().getOperation(),
                HexTools.toIntArray(job.getResult().getCommand()),
                HexTools.toIntArray(job.getResult().getResponseBytes()));

        recordedCommand.setFollowUpRecords(followUps);
        // Stores one less than the hash store's current index.
        recordedCommand.setHashIndex(job.getConnection().getDeviceInformation().getHashStore().getCurrentHashIndex() - 1);
        recordedCommand.setCommandAsHex(HexTools.intArrayAsHex(recordedCommand.getCommandAsArray()));

        String asJson = new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(recordedCommand);
        // Two jobs that get the same name overwrite each other, because Files.write truncates an
        // existing file by default.
        String fileName = FilenameDecorator.get().getFilename(job);
        // getBytes encodes with the platform's default charset.
        Files.write(Paths.get(recorderPath.toString(), fileName), asJson.getBytes());
        return fileName;
    }

    public String logBlock(String message, byte[] block) {
        StringBuilder builder = new StringBuilder(message);
        for (int i = 0; i < block.length; i++) {
            // Masking prints each byte unsigned, so the byte -1 appears as 255.
            builder.append(" "); builder.append(block[i] & 0xFF);
        }
        // The text is built and returned even when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug(builder.toString());
        }
        return builder.toString();
    }
}
