package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * interpreter that ignores all input and produces no output (a.k.a. null).
 * 
 * @see AbstractDeviceResponsePolicy
 */
public class DoNothingResponsePolicy extends AbstractDeviceResponsePolicy<Void> {

    /**
     * Always null; the command's validators still run in process, so this only checks the
     * response.
     */
    @Override
    protected Void processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {
        return null;
    }
}
