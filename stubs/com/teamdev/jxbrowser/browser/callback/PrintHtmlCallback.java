// Stand-in for JxBrowser's com.teamdev.jxbrowser.browser.callback.PrintHtmlCallback (see README): offers the PDF
// printer; {@code action.proceed(printer)} prints the frame's page with the printer's job settings.
package com.teamdev.jxbrowser.browser.callback;

import com.teamdev.jxbrowser.callback.Callback;
import com.teamdev.jxbrowser.print.PdfPrinter;

public interface PrintHtmlCallback extends Callback {
    void on(Params params, Action action);

    interface Params {
        Printers printers();
    }

    interface Printers {
        PdfPrinter<PdfPrinter.HtmlSettings> pdfPrinter();
    }

    interface Action {
        void proceed(PdfPrinter<PdfPrinter.HtmlSettings> printer);
    }
}
