// Stand-in for JxBrowser's com.teamdev.jxbrowser.net.HttpStatus (see README): the one status Flow's code answers with.
package com.teamdev.jxbrowser.net;

public enum HttpStatus {
    OK
}
