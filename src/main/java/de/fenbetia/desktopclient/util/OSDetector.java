/*
 * Maps the platform checks to an OS value, testing Windows, then macOS, then Linux; the first
 * match wins and anything else is OTHER.
 */
package de.fenbetia.desktopclient.util;

import com.welneria.internal.util.CommonPlatformUtil;

import io.avaje.inject.Component;

@Component
public class OSDetector {

    public enum OS {
        WINDOWS, MACOS, LINUX, OTHER
    }

    public OS get() {
        if (CommonPlatformUtil.isWindows()) {
            return OS.WINDOWS;
        }
        if (CommonPlatformUtil.isMacOS()) {
            return OS.MACOS;
        }
        if (CommonPlatformUtil.isLinux()) {
            return OS.LINUX;
        }
        return OS.OTHER;
    }
}
