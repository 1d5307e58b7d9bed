// Stand-in for the Preconditions helper JxBrowser ships under com.teamdev.jxbrowser.deps (see README):
// the one member Flow's DomainToJarInterceptor calls.
package com.teamdev.jxbrowser.deps.com.google.common.base;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
