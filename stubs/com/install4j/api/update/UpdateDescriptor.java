// Stand-in for install4j's com.install4j.api.update.UpdateDescriptor (see README): the entries of an update
// descriptor and the installed version they are compared with.
package com.install4j.api.update;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public final class UpdateDescriptor {
    private static final Pattern VERSION_SEPARATORS = Pattern.compile("[.\\-_ ]");
    private final List<UpdateDescriptorEntry> entries;
    private final String installedVersion;

    UpdateDescriptor(List<UpdateDescriptorEntry> entries, String installedVersion) {
        this.entries = entries;
        this.installedVersion = installedVersion;
    }

    public List<UpdateDescriptorEntry> getEntries() {
        return entries;
    }

    /** The newest entry whose version is newer than the installed one, or null (also when that is unknown). */
    public UpdateDescriptorEntry getPossibleUpdateEntry() {
        if (installedVersion == null) {
            return null;
        }
        return entries.stream()
                .filter(entry -> compareVersions(entry.getNewVersion(), installedVersion) > 0)
                .max(Comparator.comparing(UpdateDescriptorEntry::getNewVersion, UpdateDescriptor::compareVersions))
                .orElse(null);
    }

    /** Compares part by part (parts split at . - _ or space), numbers as numbers; a missing part is less. */
    static int compareVersions(String a, String b) {
        final var left = VERSION_SEPARATORS.split(a.strip());
        final var right = VERSION_SEPARATORS.split(b.strip());
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            if (i >= left.length) {
                return -1;
            }
            if (i >= right.length) {
                return 1;
            }
            final int result = left[i].matches("\\d+") && right[i].matches("\\d+")
                    ? new java.math.BigInteger(left[i]).compareTo(new java.math.BigInteger(right[i]))
                    : left[i].compareTo(right[i]);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
