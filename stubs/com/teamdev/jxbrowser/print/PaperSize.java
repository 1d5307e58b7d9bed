// Stand-in for JxBrowser's com.teamdev.jxbrowser.print.PaperSize (see README): the paper Flow's code prints on.
package com.teamdev.jxbrowser.print;

public enum PaperSize {
    ISO_A4(210, 297);

    final int widthMm;
    final int heightMm;

    PaperSize(int widthMm, int heightMm) {
        this.widthMm = widthMm;
        this.heightMm = heightMm;
    }
}
