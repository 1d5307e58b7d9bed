// Stand-in for JxBrowser's com.teamdev.jxbrowser.frame.Frame (see README). It runs no JavaScript: its window is a
// JsObject, and the script parts of the page that Flow relies on are played by the stand-in instead:
// - a page whose script sets window.jsConnector (the main page) gets a console: jsConnector.dispatch(json) prints
//   the json as one line on standard output, and each line read from standard input is handed to the function
//   the program put under window.javaConnector, as the page's script would;
// - a call written in the page as window.NAME.method() on a Java object put on the window is made once the page
//   has loaded (the method must be @JsAccessible).
package com.teamdev.jxbrowser.frame;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.browser.callback.PrintCallback;
import com.teamdev.jxbrowser.browser.callback.PrintHtmlCallback;
import com.teamdev.jxbrowser.js.JsAccessible;
import com.teamdev.jxbrowser.js.JsFunctionCallback;
import com.teamdev.jxbrowser.js.JsObject;
import com.teamdev.jxbrowser.print.PdfPrinter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public final class Frame {
    private static final Logger LOGGER = Logger.getLogger("com.teamdev.jxbrowser");
    private static final Pattern WINDOW_PROPERTY = Pattern.compile("\\(\\(\\)\\s*=>\\s*window\\.(\\w+)\\)\\(\\)");
    private static final Pattern SETS_JS_CONNECTOR = Pattern.compile("window\\.jsConnector\\s*=");
    private static final Pattern CALL_INTO_JAVA = Pattern.compile("window\\.(\\w+)\\.(\\w+)\\(\\)");
    private static final AtomicBoolean CONSOLE_READING = new AtomicBoolean();
    private static volatile JsObject consoleWindow;

    private final Browser browser;
    private final String url;
    private final String html;
    private final String scripts;
    private final JsObject window = new JsObject();

    public Frame(Browser browser, String url, String html) {
        this.browser = browser;
        this.url = url;
        this.html = html;
        this.scripts = Jsoup.parse(html).select("script").stream().map(Element::data).collect(Collectors.joining("\n"));
    }

    public String url() {
        return url;
    }

    public String html() {
        return html;
    }

    /** The body of a URL the page links to, through the browser's interceptors. */
    public byte[] fetch(String resourceUrl) throws FileNotFoundException {
        return browser.engine().fetch(resourceUrl);
    }

    /**
     * {@code "window"} gives the window, {@code "(()=>window.NAME)()"} its property NAME; any other script
     * is not run and gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T executeJavaScript(String javaScript) {
        if ("window".equals(javaScript.strip())) {
            return (T) window;
        }
        final var property = WINDOW_PROPERTY.matcher(javaScript.strip());
        if (property.matches()) {
            return (T) window.property(property.group(1)).orElse(null);
        }
        LOGGER.fine("The stand-in runs no JavaScript: " + javaScript);
        return null;
    }

    /** Prints as the browser's PrintCallback and PrintHtmlCallback say; without them nothing is printed. */
    public void print() {
        final PrintCallback printCallback = browser.callback(PrintCallback.class);
        final PrintHtmlCallback printHtmlCallback = browser.callback(PrintHtmlCallback.class);
        if (printCallback == null || printHtmlCallback == null) {
            LOGGER.warning("Print requested, but no print callbacks are set: nothing printed.");
            return;
        }
        final var pdfPrinter = new PdfPrinter<>(new PdfPrinter.HtmlSettings());
        printCallback.on(new PrintCallback.Params() { },
                () -> printHtmlCallback.on(() -> () -> pdfPrinter, printer -> printer.print(this)));
    }

    /** The page's script parts that run while it loads: the main page's console connector. */
    public void runPageScripts() {
        if (SETS_JS_CONNECTOR.matcher(scripts).find()) {
            final var jsConnector = new JsObject();
            jsConnector.putProperty("dispatch", (JsFunctionCallback) args -> {
                System.out.println(args[0]);
                return null;
            });
            window.putProperty("jsConnector", jsConnector);
        }
    }

    /** The page's script parts that run once it has loaded: its calls into Java, and the console's input. */
    public void runPageCallsIntoJava() {
        CALL_INTO_JAVA.matcher(scripts).results().map(call -> call.group(1) + "." + call.group(2)).distinct()
                .forEach(call -> {
                    final var name = call.substring(0, call.indexOf('.'));
                    window.property(name).ifPresent(target -> callJava(target, call.substring(name.length() + 1)));
                });
        if (window.property("jsConnector").isPresent()) {
            consoleWindow = window;
            if (CONSOLE_READING.compareAndSet(false, true)) {
                Thread.ofPlatform().daemon().name("page-console").start(Frame::readConsole);
            }
        }
    }

    private static void callJava(Object target, String methodName) {
        if (target instanceof JsObject || target instanceof JsFunctionCallback) {
            return;
        }
        try {
            final var method = target.getClass().getMethod(methodName);
            if (method.isAnnotationPresent(JsAccessible.class) || target.getClass().isAnnotationPresent(JsAccessible.class)) {
                method.invoke(target);
            }
        } catch (ReflectiveOperationException e) {
            LOGGER.log(Level.SEVERE, "The page's call " + methodName + "() failed", e);
        }
    }

    private static void readConsole() {
        try (var in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.isBlank() && consoleWindow.property("javaConnector").orElse(null) instanceof JsFunctionCallback javaConnector) {
                    try {
                        javaConnector.invoke(line);
                    } catch (RuntimeException e) {
                        LOGGER.log(Level.SEVERE, "javaConnector failed on: " + line, e);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
