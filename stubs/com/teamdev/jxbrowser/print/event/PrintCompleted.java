// Stand-in for JxBrowser's com.teamdev.jxbrowser.print.event.PrintCompleted (see README): a print job has ended.
package com.teamdev.jxbrowser.print.event;

public record PrintCompleted(boolean success) {
}
