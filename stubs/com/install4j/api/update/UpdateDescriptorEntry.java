// Stand-in for install4j's com.install4j.api.update.UpdateDescriptorEntry (see README): one <entry> of an update
// descriptor (format in UpdateChecker).
package com.install4j.api.update;

import java.util.Map;

public final class UpdateDescriptorEntry {
    private final String newVersion;
    private final boolean archive;
    private final boolean singleBundle;
    private final String comment;
    private final Map<String, String> additionalAttributes;

    UpdateDescriptorEntry(String newVersion, boolean archive, boolean singleBundle, String comment,
                          Map<String, String> additionalAttributes) {
        this.newVersion = newVersion;
        this.archive = archive;
        this.singleBundle = singleBundle;
        this.comment = comment;
        this.additionalAttributes = additionalAttributes;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public boolean isArchive() {
        return archive;
    }

    public boolean isSingleBundle() {
        return singleBundle;
    }

    public String getComment() {
        return comment;
    }

    /** Any other attribute of the entry, or the default value if it has none of that name. */
    public String getAdditionalAttribute(String name, String defaultValue) {
        return additionalAttributes.getOrDefault(name, defaultValue);
    }

    /** Whether a downloaded update waits in the update folder. */
    public boolean isDownloaded() {
        return UpdateChecker.isUpdateScheduled();
    }

    @Override
    public String toString() {
        return "UpdateDescriptorEntry[newVersion=" + newVersion + "]";
    }
}
