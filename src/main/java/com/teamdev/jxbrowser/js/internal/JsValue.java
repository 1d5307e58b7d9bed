/*
 * Turns any Java value into the RPC JsValue message sent to JavaScript, and lets that message be
 * handled as this interface. Values that already refer to the page, such as event targets, JS
 * objects and symbols, are sent as references and must belong to the given context. Numbers,
 * booleans, strings and null become primitives, and other objects become registered callbacks or
 * proxies, serialized collections or an array buffer.
 */
package com.teamdev.jxbrowser.js.internal;

import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkArgument;

import com.teamdev.jxbrowser.deps.com.google.protobuf.ByteString;
import com.teamdev.jxbrowser.dom.event.internal.EventTargetImpl;
import com.teamdev.jxbrowser.frame.internal.convert.BigInt;
import com.teamdev.jxbrowser.internal.rpc.JsObjectProxyId;
import com.teamdev.jxbrowser.internal.rpc.Protobuf;
import com.teamdev.jxbrowser.js.internal.rpc.ArrayBufferValue;
import com.teamdev.jxbrowser.js.internal.rpc.NumberValue;
import com.teamdev.jxbrowser.logging.Logger;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * An interface that allows to handle {@link JsValue} in the same way as other Java classes, by
 * casting them to {@link com.teamdev.jxbrowser.js.internal.rpc.JsValue}.
 */
public interface JsValue {

    /**
     * The first matching branch wins, so order matters: a List that is also accessible is sent as
     * a proxy, not as an array.
     */
    static JsValue from(JsContext context, @Nullable Object object) {
        com.teamdev.jxbrowser.js.internal.rpc.JsValue.Builder builder =
                com.teamdev.jxbrowser.js.internal.rpc.JsValue.newBuilder();
        if (object instanceof EventTargetImpl eventTarget) {
            // An event target, JS object or symbol from another context fails checkArgument with
            // an IllegalArgumentException.
            checkArgument(context.equals(eventTarget.jsContext()));
            builder.setNodeInfo(eventTarget.nodeInfo());
        } else if (object instanceof JsObjectImpl jsObject) {
            checkArgument(context.equals(jsObject.jsContext()));
            builder.setObjectId(jsObject.objectId());
        } else if (object instanceof JsSymbolImpl jsSymbol) {
            checkArgument(context.equals(jsSymbol.jsContext()));
            builder.setSymbol(
                    com.teamdev.jxbrowser.js.internal.rpc.JsSymbol.newBuilder()
                            .setId(jsSymbol.id())
                            .build()
            );
        } else if (object instanceof Number) {
            NumberValue.Builder numberBuilder = NumberValue.newBuilder();
            // Only BigInteger becomes a BigInt; every other Number goes through doubleValue, so a
            // Long of 9007199254740993 arrives as 9007199254740992.
            if (object instanceof BigInteger bigInteger) {
                numberBuilder.setBigIntValue(BigInt.toJs(bigInteger));
            } else {
                numberBuilder.setPrimitiveValue(((Number) object).doubleValue());
            }
            builder.setNumberValue(numberBuilder.build());
        } else if (object instanceof Boolean) {
            builder.setBoolValue((Boolean) object);
        } else if (object instanceof String) {
            builder.setStringValue((String) object);
        } else if (object == null) {
            // Java null is sent as the shared null-or-undefined value.
            builder.setNullOrUndefined(Protobuf.empty());
        } else {
            JsAccessibleObject accessibleObject = new JsAccessibleObject(object);
            if (accessibleObject.isFunction()) {
                // Functions and accessible objects are registered with the context, which hands
                // back a proxy id that JavaScript uses to call back into Java.
                JsObjectProxyId proxyId = context.registerFunction(object);
                builder.setFunctionCallbackId(proxyId);
            } else if (accessibleObject.isAccessible()) {
                JsObjectProxyId proxyId = context.registerObject(object);
                builder.setObjectProxyId(proxyId);
            } else if (object instanceof List) {
                // Lists, sets and maps are serialized by the page context rather than proxied.
                builder.setArray(context.pageContext().serializeIterable((List<?>) object));
            } else if (object instanceof Set) {
                builder.setSet(context.pageContext().serializeIterable((Set<?>) object));
            } else if (object instanceof Map) {
                builder.setMap(context.pageContext().serializeMap((Map<?, ?>) object));
            } else if (object instanceof byte[]) {
                builder.setArrayBuffer(
                        ArrayBufferValue.newBuilder()
                                .setData(ByteString.copyFrom((byte[]) object))
                                .build()
                );
            } else {
                Logger.debug("Registering inaccessible object: {0}", object);
                // Objects that match no other branch are still registered as proxies, and the
                // debug log records them.
                JsObjectProxyId proxyId = context.registerObject(object);
                builder.setObjectProxyId(proxyId);
            }
        }
        return builder.build();
    }

    /**
     * The cast works because the RPC JsValue message implements this interface, as the return type
     * of from requires.
     */
    default com.teamdev.jxbrowser.js.internal.rpc.JsValue impl() {
        return (com.teamdev.jxbrowser.js.internal.rpc.JsValue) this;
    }
}
