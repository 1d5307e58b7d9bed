package com.welneria.internal.util;

public class CommonPlatformUtil {

    /**
     * Read once when the class loads, so later changes to os.name are not seen.
     */
    private final static String OS_NAME = System.getProperty("os.name");
    public final static String OS_ARCH = System.getProperty("os.arch");

    public static boolean isMacOS() {
        return OS_NAME.toLowerCase().startsWith("mac");
    }

    public static boolean isWindows() {
        return OS_NAME.toLowerCase().startsWith("win");
    }

    public static boolean isLinux() {
        return OS_NAME.toLowerCase().startsWith("linux");
    }

    // linux-x64 means we're running on Linux on Intel/AMD 64 on 64 bits.
    public static boolean isLinuxX64() {
        return isLinux() && isX64();
    }

    // *nix systems use several indications as to architecture it seems
    public static boolean isX64() {
        // Exact, case-sensitive match, so 32-bit or ARM names return false.
        return OS_ARCH.equals("amd64") || OS_ARCH.equals("x86_64");
    }
}
