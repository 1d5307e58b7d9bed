package de.fenbetia.dc.commons.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The platforms an adapter runs on, checked against the running JVM.
 */
public class PlatformSupport {

    public enum OS {LINUX, WINDOWS, MAC}

    public enum ARCH {AMDx86, MACx86, AARCH64}

    private final Map<Platform, Platform> platforms = new LinkedHashMap<>();

    public void addPlatformSupport(OS os, ARCH arch) {
        Platform platform = new Platform(os, arch);
        platforms.put(platform, platform);
    }

    public Map<Platform, Platform> supportedPlatforms() {
        return platforms;
    }

    public void assertPlatform() throws UnsupportedPlatformException {
        String osName = System.getProperty("os.name").toLowerCase();
        String osArch = System.getProperty("os.arch").toLowerCase();
        OS os = osName.startsWith("win") ? OS.WINDOWS : osName.startsWith("mac") ? OS.MAC : osName.startsWith("linux") ? OS.LINUX : null;
        ARCH arch = null;
        if (osArch.equals("aarch64") || osArch.equals("arm64")) {
            arch = ARCH.AARCH64;
        } else if (osArch.equals("amd64") || osArch.equals("x86_64")) {
            arch = os == OS.MAC ? ARCH.MACx86 : ARCH.AMDx86;
        }
        if (os == null || arch == null || !platforms.containsKey(new Platform(os, arch))) {
            throw new UnsupportedPlatformException("Platform " + osName + "/" + osArch + " is not supported. Supported platforms: " + platforms.keySet());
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
