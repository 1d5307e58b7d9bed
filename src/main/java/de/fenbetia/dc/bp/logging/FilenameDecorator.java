/*
 * Singleton that picks a filename policy by the job's operation name and falls back to
 * DefaultFilenamePolicy when that name has no custom entry.
 */
package de.fenbetia.dc.bp.logging;

import de.fenbetia.dc.bp.internal.driver.Capability;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.util.Map;

/**
 * Provides overwritings for the filenames of recorded api calls.
 */
public class FilenameDecorator {
    /**
     * Created eagerly in the static initializer, so get never returns null.
     */
    private static FilenameDecorator instance;
    private FilenameDecorator() {}
    static { instance = new FilenameDecorator(); }

    private IFilenamePolicy defaultPolicy = new DefaultFilenamePolicy();

    private IFilenamePolicy measurementFilenamePolicy = new ContextAttributeFilenamePolicy(new String[]{"CURRENT_MEASUREMENT_INDEX"});
    /**
     * The pattern skips {1}, so the command number is left out and {2} carries the measurement
     * index.
     */
    private IFilenamePolicy pwaRawDataPolicy = new ContextAttributeFilenamePolicy("OP_{0}-{2}.json", new String[]{"CURRENT_MEASUREMENT_INDEX"});
    private IFilenamePolicy headerFilenamePolicy = new ContextAttributeFilenamePolicy(new String[]{"BLOCK_NUMBER"});

    /**
     * Map.of is immutable and throws on duplicate keys, so two capabilities with the same
     * operation name would make construction fail. Reading and writing the header share one policy
     * that uses the block number.
     */
    private Map<String, IFilenamePolicy> customPolicies = Map.of(
            Capability.READ_PWA_RAW_DATA.getOperation(), pwaRawDataPolicy,
            Capability.READ_PWA_MEASUREMENT.getOperation(), measurementFilenamePolicy,
            Capability.READ_MEASUREMENT.getOperation(), measurementFilenamePolicy,
            Capability.READ_HEADER.getOperation(), headerFilenamePolicy,
            Capability.WRITE_HEADER.getOperation(), headerFilenamePolicy
    );

    public String getFilename(ICommunicationJob job) {
        return customPolicies.getOrDefault(job.getCommand().getOperation().getOperation(), defaultPolicy).decorate(job);
    }

    public static FilenameDecorator get() {
        return instance;
    }
}
