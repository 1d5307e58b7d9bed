/*
 * Collects the OS and architecture pairs an adapter declares through addPlatformSupport and checks
 * the running JVM against them in assertPlatform. The OS comes from CommonPlatformUtil's checks in
 * the order Windows, macOS, Linux, and the architecture comes from the os.arch value or the x64
 * check. An unrecognised OS or architecture, or a pair never added, throws
 * UnsupportedPlatformException listing the declared platforms.
 */
package de.fenbetia.dc.commons.internal;

import com.welneria.internal.util.CommonPlatformUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The platforms an adapter runs on, checked against the running JVM.
 */
public class PlatformSupport {

    public enum OS {LINUX, WINDOWS, MAC}

    public enum ARCH {AMDx86, MACx86, AARCH64}

    /**
     * Keyed by the Platform record itself: record equality lets the pair built in assertPlatform
     * match a registered one, and insertion order keeps the error message in declaration order.
     */
    private final Map<Platform, Platform> platforms = new LinkedHashMap<>();

    public void addPlatformSupport(OS os, ARCH arch) {
        Platform platform = new Platform(os, arch);
        platforms.put(platform, platform);
    }

    public Map<Platform, Platform> supportedPlatforms() {
        return platforms;
    }

    public void assertPlatform() throws UnsupportedPlatformException {
        String osArch = CommonPlatformUtil.OS_ARCH;
        OS os = CommonPlatformUtil.isWindows() ? OS.WINDOWS : CommonPlatformUtil.isMacOS() ? OS.MAC : CommonPlatformUtil.isLinux() ? OS.LINUX : null;
        ARCH arch = null;
        // ARM names are checked before the x64 test, so a 64-bit ARM host is classed as AARCH64
        // and never as an x86 variant.
        if (osArch.equals("aarch64") || osArch.equals("arm64")) {
            arch = ARCH.AARCH64;
        } else if (CommonPlatformUtil.isX64()) {
            arch = os == OS.MAC ? ARCH.MACx86 : ARCH.AMDx86;
        }
        if (os == null || arch == null || !platforms.containsKey(new Platform(os, arch))) {
            throw new UnsupportedPlatformException("Platform " + System.getProperty("os.name").toLowerCase() + "/" + osArch + " is not supported. Supported platforms: " + platforms.keySet());
        }
    }

    public record Platform(OS os, ARCH arch) {
    }

    public static class UnsupportedPlatformException extends Exception {
        public UnsupportedPlatformException(String message) {
            super(message);
        }
    }
}
