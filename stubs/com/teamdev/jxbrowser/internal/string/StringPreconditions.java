// Stand-in for JxBrowser's internal com.teamdev.jxbrowser.internal.string.StringPreconditions (see README):
// the one member Flow's DomainToJarInterceptor calls.
package com.teamdev.jxbrowser.internal.string;

import java.util.Objects;

public final class StringPreconditions {
    private StringPreconditions() {
    }

    public static String checkNotNullEmptyOrBlank(String value) {
        if (Objects.requireNonNull(value).isBlank()) {
            throw new IllegalArgumentException("The string must not be empty or blank.");
        }
        return value;
    }
}
