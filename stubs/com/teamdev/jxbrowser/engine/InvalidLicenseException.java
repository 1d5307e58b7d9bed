// Stand-in for JxBrowser's com.teamdev.jxbrowser.engine.InvalidLicenseException (see README).
// The stand-in is no JxBrowser and checks no licence: nothing here throws it; Flow's code catches it.
package com.teamdev.jxbrowser.engine;

public class InvalidLicenseException extends RuntimeException {
}
