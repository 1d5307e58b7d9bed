/*
 * Names the file after the operation name and the command number, for example OP_X_5.json.
 */
package de.fenbetia.dc.bp.logging;

import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class DefaultFilenamePolicy implements IFilenamePolicy {

    @Override
    public String decorate(ICommunicationJob job) {
        return String.format("OP_%s_%d.json", job.getCommand().getOperation().getOperation(), job.getCommand().getCommandAsInt());
    }

}
