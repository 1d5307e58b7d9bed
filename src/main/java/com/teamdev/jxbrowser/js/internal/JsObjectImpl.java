/*
 * Wraps one JavaScript object of a frame's JS context and forwards its property, symbol and method
 * operations over an RPC stub addressed by the object id. The public name and symbol overloads
 * check their key, start a JsPropertyKey and pass it to private helpers, which add the object id,
 * make sure the object is not closed, call the stub and unwrap the boolean or value reply. Java
 * arguments go out through JsValue.from against this object's context, and results come back
 * through JavaValue. Closing releases the remote object and then tells the owning context to drop
 * it.
 */
package com.teamdev.jxbrowser.js.internal;

import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkArgument;
import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkNotNull;
import static com.teamdev.jxbrowser.internal.string.StringPreconditions.checkNotNullEmptyOrBlank;

import com.teamdev.jxbrowser.deps.com.google.protobuf.BoolValue;
import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.frame.internal.convert.JavaValue;
import com.teamdev.jxbrowser.internal.CloseableImpl;
import com.teamdev.jxbrowser.internal.rpc.FrameId;
import com.teamdev.jxbrowser.internal.rpc.JsObjectId;
import com.teamdev.jxbrowser.internal.rpc.ServiceConnectionImpl;
import com.teamdev.jxbrowser.js.JsException;
import com.teamdev.jxbrowser.js.JsObject;
import com.teamdev.jxbrowser.js.JsSymbol;
import com.teamdev.jxbrowser.js.internal.rpc.CallMethodRequest;
import com.teamdev.jxbrowser.js.internal.rpc.JsObjectStub;
import com.teamdev.jxbrowser.js.internal.rpc.JsProperty;
import com.teamdev.jxbrowser.js.internal.rpc.JsPropertyKey;
import com.teamdev.jxbrowser.js.internal.rpc.PropertyName;
import com.teamdev.jxbrowser.js.internal.rpc.PropertyNameList;
import com.teamdev.jxbrowser.js.internal.rpc.ReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

/**
 * Represents an instance of {@link JsObject} in JavaScript.
 */
public class JsObjectImpl extends CloseableImpl implements JsObject {

    /**
     * Remote identity of the object; every request carries it, and together with the context it
     * defines equality.
     */
    private final JsObjectId id;
    private final JsContext jsContext;
    /**
     * Connection whose stub runs the remote calls; it is bound to the object id and the context's
     * connection at construction.
     */
    private final ServiceConnectionImpl<JsObjectStub> rpc;

    public JsObjectImpl(JsContext jsContext, JsObjectId jsObjectId) {
        checkNotNull(jsContext);
        checkNotNull(jsObjectId);
        this.id = jsObjectId;
        this.jsContext = jsContext;
        this.rpc = new ServiceConnectionImpl<>(jsObjectId, jsContext.connection(), JsObjectStub::new);
    }

    public final JsObjectId objectId() {
        return id;
    }

    public final JsContext jsContext() {
        return jsContext;
    }

    @Override
    public Frame frame() {
        return jsContext.frame();
    }

    @Override
    public final List<String> propertyNames() {
        // Each remote operation first fails if the object is already closed, so no request is sent
        // for a released object.
        checkNotClosed();
        return rpc.invoke(rpc.stub()::getPropertyNames, objectId())
                .getPropertyNameList()
                .stream()
                .map(PropertyName::getStringName)
                .toList();
    }

    @Override
    public final List<String> ownPropertyNames() {
        checkNotClosed();
        return rpc.invoke(rpc.stub()::getOwnPropertyNames, objectId())
                .getPropertyNameList().stream()
                .map(PropertyName::getStringName)
                .toList();
    }


    @Override
    public final List<JsSymbol> ownPropertySymbols() {
        checkNotClosed();
        // Symbols are shared through the context, so a symbol id seen before maps to the
        // JsSymbolImpl already registered and only unseen ids create and register a new instance;
        // repeated calls therefore return equal instances.
        PropertyNameList propertyNameList = rpc.invoke(rpc.stub()::getOwnPropertySymbols, objectId());
        return propertyNameList.getPropertyNameList().stream().map(propertyName -> {
            com.teamdev.jxbrowser.js.internal.rpc.JsSymbol symbolName = propertyName.getSymbolName();
            return jsContext.findJsSymbol(symbolName.getId())
                    .orElseGet(() -> {
                        JsSymbolImpl symbol = new JsSymbolImpl(symbolName, jsContext);
                        jsContext.registerJsSymbol(symbol);
                        return symbol;
                    });
        }).toList();
    }

    @Override
    public final boolean hasProperty(String name) {
        checkNotNullEmptyOrBlank(name);

        return hasProperty(JsPropertyKey.newBuilder().setName(name));
    }

    @Override
    public final boolean hasProperty(JsSymbol jsSymbol) {
        return hasProperty(JsPropertyKey.newBuilder()
                                   .setSymbolId(checkedJsSymbol(jsSymbol).id()));
    }

    /**
     * Shared by both hasProperty overloads: the builder already holds the name or symbol id and
     * gets this object's id before the remote check.
     */
    private boolean hasProperty(JsPropertyKey.Builder builder) {
        checkNotClosed();
        JsPropertyKey key = builder.setObjectId(objectId()).build();
        BoolValue response = rpc.invoke(rpc.stub()::hasProperty, key);
        return response.getValue();
    }

    @Override
    public final <T> Optional<T> property(String name) {
        checkNotNullEmptyOrBlank(name);

        return property(JsPropertyKey.newBuilder().setName(name));
    }

    @Override
    public <T> Optional<T> property(JsSymbol jsSymbol) {
        return property(JsPropertyKey.newBuilder().setSymbolId(checkedJsSymbol(jsSymbol).id()));
    }

    /**
     * A null from toReturnValue becomes an empty Optional, so a missing or null result is not told
     * apart by the caller.
     */
    private <T> Optional<T> property(JsPropertyKey.Builder builder) {
        checkNotClosed();
        JsPropertyKey key = builder.setObjectId(objectId()).build();
        JavaValue value = getProperty(key);
        return Optional.ofNullable(value.toReturnValue());
    }

    /**
     * Makes no closed check of its own, so callers within the package must do it before calling.
     */
    final JavaValue getProperty(JsPropertyKey key) {
        com.teamdev.jxbrowser.js.internal.rpc.JsValue response =
                rpc.invoke(rpc.stub()::getProperty, key);

        return JavaValue.from(response);
    }

    @Override
    public final boolean putProperty(String name, @Nullable Object value) {
        checkNotNullEmptyOrBlank(name);

        return putProperty(JsPropertyKey.newBuilder().setName(name).build(), value);
    }

    @Override
    public boolean putProperty(JsSymbol jsSymbol, @Nullable Object value) {
        // The symbol must be a JsSymbolImpl of this same context, otherwise checkedJsSymbol throws
        // before any request is built.
        JsPropertyKey key = JsPropertyKey.newBuilder().setSymbolId(checkedJsSymbol(jsSymbol).id())
                .build();
        return putProperty(key, value);
    }

    /**
     * Here the object id goes on the JsProperty, not on the key, so a key built without an object
     * id is expected.
     */
    final boolean putProperty(JsPropertyKey key, @Nullable Object value) {
        checkNotClosed();
        JsProperty property = JsProperty.newBuilder()
                .setObjectId(objectId())
                .setKey(key)
                .setValue(toJsValue(value))
                .build();
        BoolValue response = rpc.invoke(rpc.stub()::setProperty, property);

        return response.getValue();
    }

    com.teamdev.jxbrowser.js.internal.rpc.JsValue toJsValue(@Nullable Object object) {
        // Converts against this object's context, so passing an object or symbol that belongs to
        // another context fails the argument check in JsValue.from.
        return JsValue.from(jsContext, object).impl();
    }

    @Override
    public final boolean removeProperty(String name) {
        checkNotNullEmptyOrBlank(name);

        return removeProperty(JsPropertyKey.newBuilder().setName(name));
    }

    @Override
    public boolean removeProperty(JsSymbol jsSymbol) {
        checkNotNull(jsSymbol);
        return removeProperty(JsPropertyKey.newBuilder()
                                      .setSymbolId(checkedJsSymbol(jsSymbol).id()));

    }

    private boolean removeProperty(JsPropertyKey.Builder builder) {
        checkNotClosed();
        JsPropertyKey key = builder.setObjectId(objectId()).build();
        BoolValue response = rpc.invoke(rpc.stub()::removeProperty, key);
        return response.getValue();
    }

    /**
     * Any other JsSymbol implementation fails the cast with a ClassCastException, and a symbol
     * from a different context fails checkArgument with an IllegalArgumentException.
     */
    private JsSymbolImpl checkedJsSymbol(JsSymbol jsSymbol) {
        checkNotNull(jsSymbol);
        JsSymbolImpl jsSymbolImpl = (JsSymbolImpl) jsSymbol;
        checkArgument(jsContext.equals(jsSymbolImpl.jsContext()));
        return jsSymbolImpl;
    }

    @Override
    public final <T> T call(String methodName, Object... args) {
        JavaValue value = callMethod(methodName, args);
        return value.toReturnValue();
    }

    /**
     * Each argument is converted in order, so arguments keep their positions in the remote call.
     */
    private JavaValue callMethod(String methodName, Object... args) {
        checkNotNullEmptyOrBlank(methodName);
        checkNotClosed();

        List<com.teamdev.jxbrowser.js.internal.rpc.JsValue> jsArgs = new ArrayList<>();
        for (Object arg : args) {
            jsArgs.add(toJsValue(arg));
        }
        CallMethodRequest request = CallMethodRequest
                .newBuilder()
                .setObjectId(objectId())
                .setMethodName(methodName)
                .addAllArgs(jsArgs)
                .build();
        ReturnValue response = rpc.invoke(rpc.stub()::callMethod, request);

        // Only a JS_VALUE reply counts as success; every other reply case is turned into a
        // JsException carrying the error message.
        if (response.getValueCase() == ReturnValue.ValueCase.JS_VALUE) {
            return JavaValue.from(response.getJsValue());
        } else {
            throw new JsException(response.getJsError().getMessage());
        }
    }

    @Override
    public void close() {
        try {
            // An IllegalStateException from the remote close is ignored, so the context is still
            // told and the local state is still marked closed.
            rpc.invoke(rpc.stub()::close, objectId());
        } catch (IllegalStateException ignored) {
        }
        jsContext().onObjectClosed(objectId());
        super.close();
    }

    /**
     * Marks only the local state as closed, with no remote call and no notice to the context, for
     * objects whose remote side is already gone.
     */
    public void makeClosed() {
        super.close();
    }

    protected final FrameId frameId() {
        return jsContext.frame().id();
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when they share the object id and context, even if they are
        // separate instances.
        if (this == o) return true;
        if (!(o instanceof JsObjectImpl jsObject)) return false;
        return Objects.equals(id, jsObject.id) && Objects.equals(jsContext, jsObject.jsContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, jsContext);
    }
}
