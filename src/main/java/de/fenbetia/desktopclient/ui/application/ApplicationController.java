/*
 * Builds and manages the application's single browser window. initialize builds a browser whose
 * HTTP requests pass through an interceptor created with the start page's host and the resource
 * URL of CONTENT_ROOT, loads the start page, and on each finished frame load exposes the Java
 * connector, binds the page's window.jsConnector with retries, and dispatches a connected action
 * to the store. The Swing window is created later on the event thread, hosts the browser view,
 * hides instead of closing, and is shown again through showMainWindow or an app-reopen event.
 * Window geometry is restored from, and compared against, the client configuration held in the
 * store, with a centered default when the saved bounds are incomplete or off-screen.
 */
package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.browser.callback.StartDownloadCallback;
import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.js.JsObject;
import com.teamdev.jxbrowser.navigation.event.FrameLoadFinished;
import com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback;
import com.teamdev.jxbrowser.net.Scheme;
import com.teamdev.jxbrowser.view.swing.BrowserView;

import de.fenbetia.desktopclient.actions.ApplicationConnectedAction;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.service.BrowserBuilder;
import de.fenbetia.desktopclient.service.BrowserBuilderFactory;
import de.fenbetia.desktopclient.service.DomainToJarInterceptor;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.settings.actions.ApplicationSetDefaultLanguageAction;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.store.Store;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.desktop.AppReopenedListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ApplicationController {
    private static final Logger LOGGER = LoggerFactory.getLogger(ApplicationController.class);
    /**
     * Classpath folder whose URL becomes the interceptor's content root; the leading slash makes
     * getResource resolve it from the classpath root.
     */
    public static final String CONTENT_ROOT = "/app/browser/";
    /**
     * Loaded without a scheme prefix; its host matches the domain the HTTP interceptor is created
     * for.
     */
    public static final String START_PAGE = "app.desktop.example/index.html";
    public static final int MINIMUM_WINDOW_WIDTH = 1280;
    public static final int MINIMUM_WINDOW_HEIGHT = 720;
    /**
     * Number of extra attempts connectJavascript makes after its first attempt fails.
     */
    private static final int MAX_CONNECTION_RETRY = 15;
    /**
     * DevTools open only when this property has any non-null value and the build is not an
     * official release.
     */
    private static final String DEV_TOOLS_PROPERTY = "devtools";

    private final ApplicationConnector appConnector;
    private final BrowserBuilderFactory browserBuilderFactory;
    private final StaticContentInterceptor staticContentInterceptor;
    private final ApplicationPropertiesProvider applicationPropertiesProvider;
    private Browser browser;
    /**
     * Read and set only inside the synchronized initialize, so the setup runs at most once per
     * controller.
     */
    private boolean initialized = false;
    private JFrame frame;
    private final Store store;

    @Inject
    public ApplicationController(final ApplicationConnector appConnector,
                                 final StaticContentInterceptor staticContentInterceptor,
                                 final BrowserBuilderFactory browserBuilderFactory,
                                 final ApplicationPropertiesProvider applicationPropertiesProvider,
                                 final Store store) {
        this.appConnector = appConnector;
        this.staticContentInterceptor = staticContentInterceptor;
        this.browserBuilderFactory = browserBuilderFactory;
        this.applicationPropertiesProvider = applicationPropertiesProvider;
        this.store = store;
    }

    /**
     * A second call only logs a warning and returns.
     */
    public synchronized void initialize() {
        if (initialized) {
            LOGGER.warn("Application window including browser and engine already initialized.");
            return;
        }

        // Dispatched first, so the store holds the language tag of I18n's current locale before
        // the page loads.
        store.dispatch(new ApplicationSetDefaultLanguageAction(I18n.getCurrentLocale().toLanguageTag()));

        // getResource returns null if the folder is not on the classpath, and toString then throws
        // a NullPointerException.
        final var contentRoot = this.getClass().getResource(CONTENT_ROOT).toString();
        final var interceptor = DomainToJarInterceptor.create("app.desktop.example", contentRoot);
        final var properties = applicationPropertiesProvider.get();

        // Remote debugging is enabled whenever the build is not an official release; the negated
        // flag is passed as betaRelease.
        this.browser = buildBrowser(interceptor, !properties.isOfficialRelease());
        // Every download is accepted without a prompt and saved under the suggested file name;
        // Paths.get of a bare name resolves against the process working directory.
        browser.set(StartDownloadCallback.class, (params, tell) -> {
            final var download = params.download();
            final var downloadTarget = download.target();
            tell.download(Paths.get(downloadTarget.suggestedFileName()));
        });
        // Registered before loadUrl, so the start page's first load is not missed; it fires on
        // every finished frame load, rerunning the connector setup each time.
        this.browser.navigation().on(FrameLoadFinished.class, this::connectApplicationConnector);
        this.browser.navigation().loadUrl(START_PAGE);

        if (Objects.nonNull(properties.getProperty(DEV_TOOLS_PROPERTY)) && !properties.isOfficialRelease()) {
            this.browser.devTools().show();
        }

        // The window is built asynchronously on the Swing event thread, so frame is still null
        // when initialize returns, until this task has run.
        SwingUtilities.invokeLater(() -> {
            LOGGER.debug("Creating application window.");

            frame = new JFrame(I18n.$("Flow"));
            frame.setUndecorated(false);
            // DO_NOTHING_ON_CLOSE combined with the windowClosing listener below means the close
            // button only hides the window; the process keeps running.
            frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            frame.setIconImages(getIconImages());

            // Keep the browser size in sync with the window
            frame.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentResized(final ComponentEvent e) {
                    // Uses the outer frame size, which includes the title bar and borders.
                    browser.resize(frame.getWidth(), frame.getHeight());
                    super.componentResized(e);
                }
            });

            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(final WindowEvent e) {
                    LOGGER.trace("Window minimization requested by close button.");

                    if (frame.isVisible()) {
                        LOGGER.trace("Window is visible. Set it to invisible. ");

                        // The hide is queued as a further event, so it runs after the current
                        // closing event finishes.
                        SwingUtilities.invokeLater(() -> {
                            LOGGER.trace("UI-Thread: set to invisible.");

                            frame.setVisible(false);

                            LOGGER.trace("UI-Thread: set to invisible finished.");
                        });
                    } else {
                        LOGGER.trace("Window is already invisible. ");
                    }

                    LOGGER.trace("Window invisible request processed.");
                }
            });

            final var mainView = BrowserView.newInstance(browser);
            frame.add(mainView);

            // Geometry is applied before the frame is shown; setFrameSizeAndLocation dereferences
            // frame, so it cannot run any earlier than this.
            setFrameSizeAndLocation();

            showFrame(true);

            // pack sizes the frame to the preferred size set in setFrameSizeAndLocation, so the
            // chosen size is kept.
            frame.pack();

            LOGGER.debug("Main application window created.");
        });

        // Each app-reopen event shows the hidden window again, on the event thread.
        Desktop.getDesktop().addAppEventListener((AppReopenedListener) e -> SwingUtilities.invokeLater(() -> {
            LOGGER.trace("App reopen requested.");

            showFrame(true);

            LOGGER.debug("Frame was set to visible.");
        }));

        // Set only at the end, so if any step above throws, a later call runs the full setup
        // again.
        initialized = true;
    }

    /**
     * Builds a fresh engine from the factory on each call and returns a new browser from it; HTTP
     * goes to the given interceptor and StaticContentInterceptor.SCHEME goes to the injected one.
     */
    Browser buildBrowser(final InterceptUrlRequestCallback interceptor, final boolean betaRelease) {
        BrowserBuilder browserBuilder = browserBuilderFactory.newBuilder()
                .withDefaultOptions()
                .addScheme(Scheme.HTTP, interceptor)
                .addScheme(StaticContentInterceptor.SCHEME, staticContentInterceptor);

        if (betaRelease) {
            browserBuilder = browserBuilder.withRemoteDebugging();
        }

        final var engine = browserBuilder.build();

        return engine.newBrowser();
    }

    /**
     * Loads seven icon sizes from /images on the classpath; setIconImages lets the platform pick
     * the size it needs.
     */
    private List<? extends Image> getIconImages() {
        final var imageNames = List.of(
                "application-icon_16.png",
                "application-icon_32.png",
                "application-icon_48.png",
                "application-icon_64.png",
                "application-icon_128.png",
                "application-icon_256.png",
                "application-icon_1044.png"
        );
        final List<Image> iconImages = new ArrayList<>();
        for (String imageName : imageNames) {
            final var iconUrl = ApplicationController.class.getResource("/images/" + imageName);
            iconImages.add(Toolkit.getDefaultToolkit().createImage(iconUrl));
        }
        return iconImages;
    }

    /**
     * Exposes Java first, then binds JavaScript, and dispatches ApplicationConnectedAction
     * straight away, while connectJavascript may still be retrying on the event thread.
     */
    private void connectApplicationConnector(final FrameLoadFinished event) {
        final Frame frameFromEvent = event.frame();
        connectJava(frameFromEvent);
        connectJavascript(frameFromEvent, 0);

        store.dispatch(new ApplicationConnectedAction());
    }

    /**
     * Makes appConnector reachable from the page as window.javaConnector; a failed putProperty is
     * only logged.
     */
    private void connectJava(final Frame frameFromEvent) {
        final var window = (JsObject) frameFromEvent.executeJavaScript("window");
        if (!window.putProperty("javaConnector", appConnector)) {
            LOGGER.error("putting java connector failed");
        }
    }

    /**
     * Binds window.jsConnector, together with a console bridge for the same frame, to
     * appConnector. Any exception queues another attempt on the event thread with no delay;
     * counting from 0, attempts run with counters 0 through 15, 16 in all, before it gives up with
     * a warning.
     */
    private void connectJavascript(final Frame browserFrame, final int retryCounter) {
        try {
            LOGGER.info("Connecting to UI Application...");

            // The arrow function reads the property at call time and hands the object back to
            // Java.
            final var connector = (JsObject) browserFrame.executeJavaScript("(()=>window.jsConnector)()");

            var jsConnector = new JsObjectConnector(connector);
            var jsConsole = new JavascriptConsoleBridge(browserFrame);

            appConnector.connect(browserFrame, jsConnector, jsConsole);

            LOGGER.info("Connected to UI Application.");
        } catch (final Exception e) {
            if (retryCounter < MAX_CONNECTION_RETRY) {
                LOGGER.trace("Connecting to UI Application: Retry {}", retryCounter);
                LOGGER.trace("Exception: ", e);

                SwingUtilities.invokeLater(() -> connectJavascript(browserFrame, retryCounter + 1));
            } else {
                LOGGER.warn("Cannot connect to UI Application: retry count exceeded");
                LOGGER.debug("Exception: ", e);
            }
        }
    }

    /**
     * Also restores the window from the minimized state and raises it; every caller passes true.
     * Must run on the event thread after frame is set.
     */
    private void showFrame(final boolean visible) {
        frame.setVisible(visible);
        frame.setState(JFrame.NORMAL);
        frame.toFront();
    }

    /**
     * Can be called from any thread: the work is queued on the event thread, and it only logs a
     * warning if the window has not been created yet.
     */
    public void showMainWindow() {
        SwingUtilities.invokeLater(() -> {
            LOGGER.trace("Show frame and bring to front.");

            if (frame == null) {
                LOGGER.warn("Frame is null");
            } else {
                showFrame(true);
            }

            LOGGER.trace("Show frame and bring to front finished.");
        });
    }

    /**
     * Copies the frame's current location and size into any of the four last-frame fields that are
     * null or differ, and returns the configuration only if at least one field changed. Example:
     * saved width 1280, frame now 1400 wide, the rest equal, so the width is set to 1400 and the
     * configuration is returned. Returns empty while frame is null.
     */
    public Optional<ClientConfiguration> getClientConfigurationIfWindowDimensionsHaveChanged() {
        if (frame == null) return Optional.empty();

        // The setters below are called on this configuration object directly; no action is
        // dispatched.
        var configuration = store.getValue(ClientConfigurationState.class).config;

        var anyValueChanged = false;
        if (configuration.getLastFrameLocationX() == null || frame.getLocation().x != configuration.getLastFrameLocationX()) {
            configuration.setLastFrameLocationX(frame.getLocation().x);
            anyValueChanged = true;
        }
        if (configuration.getLastFrameLocationY() == null || frame.getLocation().y != configuration.getLastFrameLocationY()) {
            configuration.setLastFrameLocationY(frame.getLocation().y);
            anyValueChanged = true;
        }

        if (configuration.getLastFrameWidth() == null || frame.getSize().width != configuration.getLastFrameWidth()) {
            configuration.setLastFrameWidth(frame.getSize().width);
            anyValueChanged = true;
        }
        if (configuration.getLastFrameHeight() == null || frame.getSize().height != configuration.getLastFrameHeight()) {
            configuration.setLastFrameHeight(frame.getSize().height);
            anyValueChanged = true;
        }

        if (anyValueChanged) {
            return Optional.of(configuration);
        }
        return Optional.empty();
    }

    /**
     * Must run after frame exists. Saved bounds are used only when all four values are present and
     * every corner lies on some screen; otherwise the default size is used and the window is
     * centered.
     */
    public void setFrameSizeAndLocation() {
        var configuration = store.getValue(ClientConfigurationState.class).config;

        final var savedFrameWidth = configuration.getLastFrameWidth();
        final var savedFrameHeight = configuration.getLastFrameHeight();
        final var savedFrameLocationX = configuration.getLastFrameLocationX();
        final var savedFrameLocationY = configuration.getLastFrameLocationY();

        if (savedFrameWidth == null || savedFrameHeight == null || savedFrameLocationX == null || savedFrameLocationY == null ||
                !checkSavedSizeAndLocationOnScreen(
                        new Point(savedFrameLocationX, savedFrameLocationY),
                        new Dimension(savedFrameWidth, savedFrameHeight))) {
            final var width = getDefaultFrameWidth();
            final var height = getDefaultFrameHeight();

            frame.setPreferredSize(new Dimension(width, height));
            frame.setSize(frame.getPreferredSize());

            // A null argument centers the window on the screen.
            frame.setLocationRelativeTo(null);
        } else {
            frame.setLocation(new Point(savedFrameLocationX, savedFrameLocationY));

            frame.setPreferredSize(new Dimension(savedFrameWidth, savedFrameHeight));
            frame.setSize(frame.getPreferredSize());
        }
    }

    /**
     * 80% of the default screen's height, truncated and never below MINIMUM_WINDOW_HEIGHT; e.g.
     * 1080 gives 864, while 768 gives 614, which is raised to 720.
     */
    public int getDefaultFrameHeight() {
        final var gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        final var height = (int)(gd.getDefaultConfiguration().getBounds().height * 0.8);

        return Math.max(height, MINIMUM_WINDOW_HEIGHT);
    }

    /**
     * 80% of the default screen's width, never below MINIMUM_WINDOW_WIDTH; e.g. 1920 gives 1536,
     * while 1366 gives 1092, which is raised to 1280.
     */
    public int getDefaultFrameWidth() {
        final var gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        final var width = (int)(gd.getDefaultConfiguration().getBounds().width * 0.8);

        return Math.max(width, MINIMUM_WINDOW_WIDTH);
    }

    /**
     * Each corner is checked on its own, so a window spanning two adjacent screens passes if every
     * corner lies on some screen. Rectangle.contains excludes the far edges, so a window exactly
     * filling a 1920x1080 screen at 0,0 fails unless another screen contains (1920,1080).
     */
    public boolean checkSavedSizeAndLocationOnScreen(final Point savedFrameLocation, final Dimension savedFrameSize) {
        return isLocationInScreenBounds(savedFrameLocation) &&
                isLocationInScreenBounds(new Point(savedFrameLocation.x + savedFrameSize.width, savedFrameLocation.y + savedFrameSize.height)) &&
                isLocationInScreenBounds(new Point(savedFrameLocation.x, savedFrameLocation.y + savedFrameSize.height)) &&
                isLocationInScreenBounds(new Point(savedFrameLocation.x + savedFrameSize.width, savedFrameLocation.y));
    }

    /**
     * Tests the point against each screen device's bounds in shared desktop coordinates and
     * returns true as soon as one contains it.
     */
    public boolean isLocationInScreenBounds(final Point location) {
        final var graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        final var graphicsDevices = graphicsEnvironment.getScreenDevices();
        final var graphicsConfigurationBounds = new Rectangle();
        for (final var graphicsDevice : graphicsDevices) {
            graphicsConfigurationBounds.setRect(graphicsDevice.getDefaultConfiguration().getBounds());
            graphicsConfigurationBounds.setRect(graphicsConfigurationBounds.x, graphicsConfigurationBounds.y, graphicsConfigurationBounds.width, graphicsConfigurationBounds.height);

            if (graphicsConfigurationBounds.contains(location.x, location.y)) {
                return true;
            }
        }
        return false;
    }

    public JFrame getFrame() {
        return frame;
    }

    /**
     * Package-private way to supply the frame used by the geometry methods without calling
     * initialize.
     */
    void setFrame(final JFrame frame) {
        this.frame = frame;
    }
}
