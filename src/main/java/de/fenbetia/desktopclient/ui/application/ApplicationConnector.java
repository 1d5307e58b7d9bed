/*
 * Carries actions in both directions between the Java store and JavaScript running in browser
 * frames. Outgoing actions get a type string from their @Action annotation, are serialized to JSON
 * and are sent to every connected frame's dispatch function. Incoming JSON reaches invoke, is
 * matched by its type field, is deserialized into the mapped class, is flagged as incoming and
 * goes to the store. Actions dispatched before the first frame connects are buffered and then
 * replayed in order.
 */
package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.js.JsAccessible;
import com.teamdev.jxbrowser.js.JsFunctionCallback;

import de.fenbetia.desktopclient.util.ObjectMapperProvider;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.SharedAction;
import de.fenbetia.rx.store.Store;

import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.reflections.Reflections;
import org.reflections.scanners.Scanners;
import org.reflections.util.ConfigurationBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.ObjectMapper;

@Singleton
public class ApplicationConnector implements JsFunctionCallback {

    private final ObjectMapper mapper = ObjectMapperProvider.get();
    protected final Logger logger = LoggerFactory.getLogger(getClass());
    private final Store store;
    /**
     * Holds actions dispatched before any frame is connected. The replay empties it in insertion
     * order.
     */
    private final List<SharedAction> startupActionQueue = new ArrayList<>();
    private final Map<Frame, JavaScriptConnector> javascriptConnectors = new HashMap<>();

    JavascriptConsoleBridge console;
    Map<String, Class<?>> eventMap = new HashMap<>();

    public ApplicationConnector(Store store) {
        this.store = store;
        populateEventMap();
    }

    public void connect(Frame frame, JavaScriptConnector connector, JavascriptConsoleBridge console) {
        this.console = console;
        javascriptConnectors.put(frame, connector);

        // Replay runs after the frame is registered, so queued actions find a connector instead of
        // being queued again.
        replayStartupActionQueue();
        logger.info("ApplicationConnector connected");
    }

    private void replayStartupActionQueue() {
        // Each queued action goes back through dispatch, which schedules another event-thread
        // task. By the time that task runs the connector map is non-empty, so the action is sent
        // rather than queued again.
        SwingUtilities.invokeLater(() -> {
            final var iterator = startupActionQueue.iterator();
            while (iterator.hasNext()) {
                dispatch(iterator.next());
                iterator.remove();
            }
        });
    }

    public void dispatch(final SharedAction action) {
        try {
            SwingUtilities.invokeLater(() -> {
                // The check happens when the task runs, not when dispatch is called. An action
                // scheduled before connect but run after it is therefore sent directly.
                if (javascriptConnectors.size() == 0) {
                    startupActionQueue.add(action);
                } else {
                    javascriptConnectors.values().stream().forEach(connector -> {

                        Class<? extends Action> actionClass = action.getClass();
                        final var classAnnotation = actionClass.getAnnotation(de.fenbetia.flow.processors.annotations.sdk.Action.class);
                        // The type is written into the action before serialization so that
                        // JavaScript sees it. A class Foo with no annotation gets "Foo", and
                        // @Action("x") gives "x".
                        if (classAnnotation == null) {
                            logger.warn("Action without @Action annotation found, fallback to default action type: {}", actionClass.getSimpleName());
                            action.type = actionClass.getSimpleName();
                        } else {
                            action.type = actionClass.getAnnotation(de.fenbetia.flow.processors.annotations.sdk.Action.class).value();
                        }

                        String data = mapper.writeValueAsString(action);
                        logger.debug("Dispatch up: {}", action.type);
                        logger.trace("Dispatch up: {}", data);
                        connector.call("dispatch", data);
                    });
                }
            });

        } catch (IllegalStateException e) {
            startupActionQueue.add(action);
        }
    }

    private void populateEventMap() {
        Reflections reflections = new Reflections(new ConfigurationBuilder()
                .forPackage("de.fenbetia")
                .forPackage("de.fenbetia.desktopclient.actions")
                .setScanners(Scanners.TypesAnnotated));

        Set<Class<?>> eventClasses = reflections.getTypesAnnotatedWith(de.fenbetia.flow.processors.annotations.sdk.Action.class);
        // If two classes share an @Action value, the one visited later in the set's iteration
        // wins.
        eventClasses.stream().forEach(eventClass -> {
            eventMap.put(eventClass.getAnnotation(de.fenbetia.flow.processors.annotations.sdk.Action.class).value(), eventClass);
        });
    }

    @JsAccessible
    @Override
    public Object invoke(Object... data) {
        // Only the first argument is read. It is one action's JSON, parsed twice: first as a tree
        // to get its type, then into the mapped class.
        String eventData = data[0].toString();
        String eventKey = null;
        try {
            eventKey = mapper.readTree(eventData).get("type").asText();
        } catch (JacksonException e) {
            logger.error("Invalid Action Data");
            return null;
        }

        // Unknown types are dropped with a debug log. Every path returns null to JavaScript.
        if (!eventMap.containsKey(eventKey)) {
            logger.debug("eventKey unknown: {}", eventKey);
            return null;
        }

        Class<SharedAction> eventClass = (Class<SharedAction>) eventMap.get(eventKey);
        Action action = null;
        try {
            action = mapper.readValue(eventData, eventClass);
            // Sets incoming so that the action carries its JavaScript origin into the store.
            action.incoming = true;
        } catch (JacksonException e) {
            logger.error("Invalid Action Data for {}", eventKey);
            logger.debug(e.getMessage(), e);
            return null;
        }

        logger.debug("Dispatch JS Action: {}", eventKey);

        store.dispatch(action);

        return null;
    }

}
