/*
 * Passes each call by method name straight to the wrapped JavaScript object; the result is
 * returned as whatever type the caller expects.
 */
package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.js.JsObject;

public class JsObjectConnector implements JavaScriptConnector {
    private final JsObject jsObject;

    public JsObjectConnector(JsObject jsObject) {
        this.jsObject = jsObject;
    }

    @Override
    public <T> T call(final String methodName, final Object... args) {
        return jsObject.call(methodName, args);
    }
}
