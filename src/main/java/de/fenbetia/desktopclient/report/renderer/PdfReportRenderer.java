/*
 * Turns a report into PDF bytes. It renders the report to HTML, serves that HTML through the
 * static-content interceptor, loads it in an off-screen browser and prints it to a temporary file
 * that is then read back. init must run before render, because it builds the engine that registers
 * the interceptor's scheme. Page script reaches a PrintBridge as window.jxbrowser and calls
 * printReady to print. The print callbacks direct the output to an A4 PDF and complete a future
 * that render waits on, for at most PRINT_TIMEOUT seconds.
 */
package de.fenbetia.desktopclient.report.renderer;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.browser.callback.InjectJsCallback;
import com.teamdev.jxbrowser.browser.callback.PrintCallback;
import com.teamdev.jxbrowser.browser.callback.PrintHtmlCallback;
import com.teamdev.jxbrowser.engine.Engine;
import com.teamdev.jxbrowser.engine.RenderingMode;
import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.js.JsAccessible;
import com.teamdev.jxbrowser.js.JsObject;
import com.teamdev.jxbrowser.navigation.Navigation;
import com.teamdev.jxbrowser.print.PageMargins;
import com.teamdev.jxbrowser.print.PaperSize;
import com.teamdev.jxbrowser.print.PdfPrinter;
import com.teamdev.jxbrowser.print.PrintJob;
import com.teamdev.jxbrowser.print.event.PrintCompleted;

import de.fenbetia.desktopclient.report.Report;
import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.report.exception.ReportRenderingException;
import de.fenbetia.desktopclient.service.BrowserBuilderFactory;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.desktopclient.util.FileUtils;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renders the HTML report in an off-screen browser and prints it to a PDF file.
 */
@Component
public class PdfReportRenderer implements ReportRenderer {

    private static final Logger LOGGER = LoggerFactory.getLogger(PdfReportRenderer.class);
    private static final String REPORT_URL     = "report";
    /**
     * Seconds taken from the navigation default timeout. This limits the wait for printing to
     * finish, which is separate from the page load.
     */
    public static final long PRINT_TIMEOUT = Navigation.defaultTimeout().toSeconds();
    /**
     * Stays null until init runs.
     */
    private Engine engine;
    private final FileUtils fileUtils = new FileUtils();
    private final BrowserBuilderFactory builderFactory;
    private final StaticContentInterceptor contentInterceptor;

    public PdfReportRenderer(StaticContentInterceptor staticContentInterceptor, BrowserBuilderFactory builderFactory) {
        this.contentInterceptor = staticContentInterceptor;
        this.builderFactory = builderFactory;
    }

    @PostConstruct
    public void init() {
        engine = builderFactory.newBuilder(RenderingMode.OFF_SCREEN)
                .withDefaultOptions()
                .addScheme(StaticContentInterceptor.SCHEME, contentInterceptor)
                .build();
    }


    @Override
    public ReportService.ReportFormat getFormat() {
        return ReportService.ReportFormat.PDF;
    }

    @Override
    public <T> byte[] render(Report<T> template, ReportContext<T> context) throws ReportRenderingException {
        byte[] html = new HtmlReportRenderer().render(template, context);
        return print(html);
    }

    private byte[] print(byte[] html) throws ReportRenderingException {
        long startTime = System.nanoTime();
        try {
            // The file name is the hash of the HTML bytes plus .pdf, placed in a directory created
            // with the pdf-report- prefix.
            Path targetPath = fileUtils.createTempDir("pdf-report-").resolve(Arrays.hashCode(html) + ".pdf");
            // Registered before navigation, so the request for the report path is answered with
            // this HTML.
            contentInterceptor.addStaticContent(REPORT_URL, html);
            try (Browser browser = engine.newBrowser()) {
                CompletableFuture<Void> whenCompleted = new CompletableFuture<>();
                // Sets up window.jxbrowser in each frame so page scripts can call the bridge.
                browser.set(InjectJsCallback.class, params -> {
                    JsObject window = params.frame().executeJavaScript("window");
                    window.putProperty("jxbrowser", new PrintBridge(browser));
                    return InjectJsCallback.Response.proceed();
                });
                browser.set(PrintCallback.class, (params, tell) -> tell.print());
                browser.set(PrintHtmlCallback.class, (params, action) -> {
                    PdfPrinter<PdfPrinter.HtmlSettings> printer = params.printers().pdfPrinter();
                    PrintJob<PdfPrinter.HtmlSettings> job = printer.printJob();
                    job.settings()
                            .paperSize(PaperSize.ISO_A4)
                            .pageMargins(PageMargins.of(33,34,32,30))
                            .pdfFilePath(targetPath)
                            .disablePrintingHeaderFooter()
                    .apply();
                    // Completes the future once the job reports completion, after which the PDF
                    // file is read.
                    job.on(PrintCompleted.class, (event) -> whenCompleted.complete(null));
                    action.proceed(printer);
                });

                // Waits only for the page load. Printing may start later from page script, which
                // is why the wait below is needed.
                browser.navigation().loadUrlAndWait(StaticContentInterceptor.SCHEME.name() + "://flow.report/" + REPORT_URL);


                // If printing does not finish in time, join throws a CompletionException that
                // wraps a TimeoutException. The catch below turns it into a
                // ReportRenderingException.
                whenCompleted.orTimeout(PRINT_TIMEOUT, TimeUnit.SECONDS).join();

                try (DataInputStream inputStream = new DataInputStream(new FileInputStream(targetPath.toFile()))) {
                    byte[] data = new byte[inputStream.available()];
                    inputStream.readFully(data);
                    return data;
                }
            }
        }
        catch (Exception e) {
            // Every failure here, including timeouts and file errors, is logged and rethrown
            // wrapped in ReportRenderingException.
            LOGGER.error("Error creating Report: ", e);
            throw new ReportRenderingException(e);
        }
        finally {
            // Runs on both success and failure. The nanoseconds are divided by 1,000,000, so
            // 2,500,000,000 ns is logged as 2500 ms.
            long endTime = System.nanoTime();

            long duration = (endTime - startTime);
            LOGGER.debug("Execution time to print PDF Report: {} ms", duration / 1000_000L);
        }
    }

    /**
     * Object exposed to page JavaScript. It holds its browser so that printReady can print that
     * browser's main frame.
     */
    @JsAccessible
    public static class PrintBridge {
        private final Browser browser;

        public PrintBridge(Browser browser) {
            this.browser = browser;
        }

        @JsAccessible
        public void printReady() {
            // Does nothing when there is no main frame. Otherwise it starts a print that passes
            // through the callbacks set in print.
            browser.mainFrame().ifPresent(Frame::print);
        }
    }
}
