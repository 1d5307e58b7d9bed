/*
 * Forwards the page's console.log, console.info and console.error calls to the application's
 * logger. The constructor registers the bridge as window.consoleBridge and wraps the three console
 * functions, so each call first reports its level and arguments to invoke and then runs the
 * original function. invoke turns the arguments into text, serializing JavaScript objects to JSON
 * through a recursive map conversion that skips cyclic references, and logs the text at the
 * matching level.
 */
package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.js.JsFunctionCallback;
import com.teamdev.jxbrowser.js.JsObject;

import de.fenbetia.desktopclient.util.ObjectMapperProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.ObjectMapper;

public class JavascriptConsoleBridge implements JsFunctionCallback {
    /**
     * An error message that equals this exact JSON text is logged at debug instead of error.
     */
    private static final String DEV_ERROR_FROM_ROUTING = "{\"ABORT_ERR\":20.0,\"DATA_CLONE_ERR\":25.0,\"DOMSTRING_SIZE_ERR\":2.0,\"HIERARCHY_REQUEST_ERR\":3.0,\"INDEX_SIZE_ERR\":1.0,\"INUSE_ATTRIBUTE_ERR\":10.0,\"INVALID_ACCESS_ERR\":15.0,\"INVALID_CHARACTER_ERR\":5.0,\"INVALID_MODIFICATION_ERR\":13.0,\"INVALID_NODE_TYPE_ERR\":24.0,\"INVALID_STATE_ERR\":11.0,\"NAMESPACE_ERR\":14.0,\"NETWORK_ERR\":19.0,\"NOT_FOUND_ERR\":8.0,\"NOT_SUPPORTED_ERR\":9.0,\"NO_DATA_ALLOWED_ERR\":6.0,\"NO_MODIFICATION_ALLOWED_ERR\":7.0,\"QUOTA_EXCEEDED_ERR\":22.0,\"SECURITY_ERR\":18.0,\"SYNTAX_ERR\":12.0,\"TIMEOUT_ERR\":23.0,\"TYPE_MISMATCH_ERR\":17.0,\"URL_MISMATCH_ERR\":21.0,\"VALIDATION_ERR\":16.0,\"WRONG_DOCUMENT_ERR\":4.0,\"code\":11.0,\"message\":\"Transition was aborted because of invalid state\",\"name\":\"InvalidStateError\"}";
    protected final Logger logger;
    private final ObjectMapper objectMapper;

    public JavascriptConsoleBridge(final Frame frame) {
        this.logger = LoggerFactory.getLogger(getClass());
        this.objectMapper = ObjectMapperProvider.get();
        final var window = (JsObject) frame.executeJavaScript("window");

        // The console is wrapped only after the property is set; if setting it fails, the page
        // console is left untouched.
        if (window.putProperty("consoleBridge", this)) {
            frame.executeJavaScript("(()=>{" +
                    "   const log = console.log;" +
                    "  console.log = (...args) => { consoleBridge('log', ...args); log(...args) };" +
                    "" +
                    "   const info = console.info;" +
                    "  console.info = (...args) => { consoleBridge('info', ...args); info(...args) };" +
                    "" +
                    "  const error = console.error;" +
                    "  console.error = (...args) => { consoleBridge('error', ...args); error(...args) };" +
                    "})()");
        } else {
            logger.error("Failed to set consoleBridge");
        }
    }

    @Override
    public Object invoke(final Object... objects) {
        // Null arguments are dropped first, so console.log() or console.log(null) leaves only the
        // level and is then ignored by the size check.
        List<Object> objectList = Arrays.stream(objects).filter(Objects::nonNull).collect(Collectors.toCollection(ArrayList::new));
        if (objectList.size() < 2) return null;

        // The first remaining value is the level name passed by the wrapper; the rest are joined
        // with ", ", so console.info('a', 'b') logs "a, b".
        final var type = objectList.removeFirst().toString();

        final var message = String.join(", ", objectsToStringList(objectList));

        // Levels other than log, info and error fall through without logging; log messages are
        // emitted only when debug is enabled.
        switch (type) {
            case "log":
                if (logger.isDebugEnabled()) logger.debug(message);
                break;
            case "info":
                logger.info(message);
                break;
            case "error":
                if (DEV_ERROR_FROM_ROUTING.equals(message)) {
                    logger.debug(message);
                } else {
                    logger.error(message);
                }
                break;
        }

        return null;
    }

    /**
     * A JsObject argument becomes JSON; if serialization fails, the error is logged and the break
     * falls through to toString, as for every other type.
     */
    private List<String> objectsToStringList(final List<Object> objects) {
        return objects.stream().map(o -> {
            switch (o) {
                case JsObject jsObject:
                    try {
                        return objectMapper.writeValueAsString(convertJsObject(jsObject));
                    } catch (JacksonException e) {
                        logger.error("Failed to convert JsObject to JSON String", e);
                    }
                    break;
                default:
                    break;
            }

            return o.toString();
        }).toList();
    }

    private Map<String, Object> convertJsObject(final JsObject o) {
        return convertJsObject(o, new HashSet<>());
    }

    /**
     * ancestors holds only the objects on the current path, so a property pointing back to one of
     * them is left out (a.self = a drops self), while an object reached twice through sibling
     * properties is converted each time.
     */
    private Map<String, Object> convertJsObject(final JsObject o, final Set<JsObject> ancestors) {
        ancestors.add(o);
        final var propertyNames = o.propertyNames();
        final Map<String, Object> result = new HashMap<>();
        for (String propertyName : propertyNames) {
            final var property = o.property(propertyName);

            // Empty property values are left out of the map.
            if (property.isEmpty()) continue;

            if (property.get() instanceof JsObject jsObject) {
                if (ancestors.contains(jsObject)) continue;
                result.put(propertyName, convertJsObject(jsObject, ancestors));
            } else {
                result.put(propertyName, property.get());
            }
        }
        ancestors.remove(o);
        return result;
    }
}
