package de.fenbetia.dc.bp.logging;

import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * Two jobs that map to the same name write to the same file.
 */
public interface IFilenamePolicy {
    /**
     * Decorates the filename. It is possible to access the context of the current job to combine names, etc.
     */
    String decorate(ICommunicationJob job);
}
