// Stand-in for install4j's com.install4j.api.update.ApplicationDisplayMode (see README).
package com.install4j.api.update;

/**
 * Only GUI here; install4j also has CONSOLE and UNATTENDED.
 */
public enum ApplicationDisplayMode {
    GUI
}
