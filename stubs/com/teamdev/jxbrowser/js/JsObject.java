// Stand-in for JxBrowser's com.teamdev.jxbrowser.js.JsObject (see README): a page object as a property map;
// a property that is a function is a JsFunctionCallback.
package com.teamdev.jxbrowser.js;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public final class JsObject {
    private final Map<String, Object> properties = new ConcurrentHashMap<>();

    public boolean putProperty(String name, Object value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> property(String name) {
        return Optional.ofNullable((T) properties.get(name));
    }

    public List<String> propertyNames() {
        return List.copyOf(properties.keySet());
    }

    @SuppressWarnings("unchecked")
    public <T> T call(String methodName, Object... args) {
        if (properties.get(methodName) instanceof JsFunctionCallback function) {
            return (T) function.invoke(args);
        }
        throw new IllegalStateException(methodName + " is not a function");
    }
}
