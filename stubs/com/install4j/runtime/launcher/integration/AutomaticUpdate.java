// Stand-in for install4j's com.install4j.runtime.launcher.integration.AutomaticUpdate (see README): a downloaded
// update waits in the folder "update" of the installation directory.
package com.install4j.runtime.launcher.integration;

import com.install4j.runtime.installer.helper.InstallerUtil;

import java.io.File;

public final class AutomaticUpdate {
    private AutomaticUpdate() {
    }

    public static File getUpdateDir() {
        return InstallerUtil.getInstallerFile("update");
    }
}
