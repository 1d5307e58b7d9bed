// Stand-in for install4j's com.install4j.runtime.installer.helper.InstallerUtil (install4j is served by no registry;
// see README). The installation directory is the folder named by the system property "install4j.installationDir",
// else the working directory.
package com.install4j.runtime.installer.helper;

import java.io.File;

public final class InstallerUtil {
    public static final String INSTALLATION_DIR_PROPERTY = "install4j.installationDir";

    private InstallerUtil() {
    }

    /** The file of that name in the installation directory (whether it exists or not). */
    public static File getInstallerFile(String name) {
        return new File(System.getProperty(INSTALLATION_DIR_PROPERTY, System.getProperty("user.dir")), name);
    }
}
