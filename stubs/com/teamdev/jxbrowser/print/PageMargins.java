// Stand-in for JxBrowser's com.teamdev.jxbrowser.print.PageMargins (see README): page margins in points (1/72 inch).
package com.teamdev.jxbrowser.print;

public record PageMargins(int top, int bottom, int left, int right) {
    public static PageMargins of(int top, int bottom, int left, int right) {
        return new PageMargins(top, bottom, left, right);
    }
}
