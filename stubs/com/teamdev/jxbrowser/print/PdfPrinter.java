// Stand-in for JxBrowser's com.teamdev.jxbrowser.print.PdfPrinter (see README): prints the frame's page to the PDF
// file its job's settings name, on their paper with their margins, then tells the job's observers PrintCompleted.
// As in a browser, the page's own @page rules win and a table's thead and tfoot repeat on each page. The HTML-to-PDF
// work is openhtmltopdf's (no JavaScript: the page's scripts are left out); the page's CSS and images come through
// the browser's interceptors, the PDF's title is the page's <title>, and it has a creation and a modification date.
package com.teamdev.jxbrowser.print;

import com.openhtmltopdf.extend.FSStream;
import com.openhtmltopdf.extend.FSStreamFactory;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;
import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.print.event.PrintCompleted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

public final class PdfPrinter<S extends PdfPrinter.HtmlSettings> {
    private static final Logger LOGGER = Logger.getLogger("com.teamdev.jxbrowser");
    private final PrintJob<S> printJob;

    public PdfPrinter(S settings) {
        this.printJob = new PrintJob<>(settings);
    }

    public PrintJob<S> printJob() {
        return printJob;
    }

    public void print(Frame frame) {
        final var settings = printJob.settings();
        var success = false;
        try (var out = Files.newOutputStream(settings.pdfFilePath)) {
            final var page = Jsoup.parse(frame.html(), frame.url());
            page.select("script").remove();
            page.head().prependElement("style").text("@page { size: %dmm %dmm; margin: %dpt %dpt %dpt %dpt; } table { -fs-table-paginate: paginate; }".formatted(
                    settings.paperSize.widthMm, settings.paperSize.heightMm,
                    settings.margins.top(), settings.margins.right(), settings.margins.bottom(), settings.margins.left()));
            final var builder = new PdfRendererBuilder();
            builder.useFastMode();
            builder.withW3cDocument(new W3CDom().fromJsoup(page), frame.url());
            final FSStreamFactory throughInterceptors = url -> new FSStream() {
                @Override
                public InputStream getStream() {
                    try {
                        return new ByteArrayInputStream(frame.fetch(url));
                    } catch (FileNotFoundException e) {
                        LOGGER.warning("Not found: " + url);
                        return null;
                    }
                }

                @Override
                public Reader getReader() {
                    final var stream = getStream();
                    return stream == null ? null : new InputStreamReader(stream, StandardCharsets.UTF_8);
                }
            };
            builder.useHttpStreamImplementation(throughInterceptors);
            builder.useProtocolsStreamImplementation(throughInterceptors, frame.url().substring(0, frame.url().indexOf(':')));
            final var printed = new ByteArrayOutputStream();
            builder.toStream(printed);
            builder.run();
            try (var pdf = Loader.loadPDF(printed.toByteArray())) {
                pdf.getDocumentInformation().setModificationDate(pdf.getDocumentInformation().getCreationDate());
                pdf.save(out);
            }
            success = true;
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Printing " + frame.url() + " to " + settings.pdfFilePath + " failed", e);
        }
        printJob.completed(new PrintCompleted(success));
    }

    public static class HtmlSettings {
        PaperSize paperSize = PaperSize.ISO_A4;
        PageMargins margins = PageMargins.of(0, 0, 0, 0);
        Path pdfFilePath;

        public HtmlSettings paperSize(PaperSize paperSize) {
            this.paperSize = paperSize;
            return this;
        }

        public HtmlSettings pageMargins(PageMargins margins) {
            this.margins = margins;
            return this;
        }

        public HtmlSettings pdfFilePath(Path pdfFilePath) {
            this.pdfFilePath = pdfFilePath;
            return this;
        }

        /** Accepted: the stand-in prints no header or footer of its own. */
        public HtmlSettings disablePrintingHeaderFooter() {
            return this;
        }

        /** Accepted: the settings are read when the job prints. */
        public void apply() {
        }
    }
}
