/*
 * Wraps a JS Symbol value so it can be handed to Java as a JsSymbol. toObject takes the symbol id
 * and uses the page context id inside it to get the matching JsContext. It then asks that context
 * for an already known symbol with the id. Only when none is found does it build a new
 * JsSymbolImpl and register it in that context, so a later lookup of the same id can find it.
 */
package com.teamdev.jxbrowser.frame.internal.convert;

import com.teamdev.jxbrowser.deps.com.google.common.collect.ImmutableList;
import com.teamdev.jxbrowser.internal.rpc.JsSymbolId;
import com.teamdev.jxbrowser.js.JsSymbol;
import com.teamdev.jxbrowser.js.internal.JsContext;
import com.teamdev.jxbrowser.js.internal.JsSymbolImpl;
import com.teamdev.jxbrowser.js.internal.rpc.JsValue;

import java.util.List;

import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkArgument;
import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkNotNull;
import static com.teamdev.jxbrowser.js.internal.rpc.JsValue.ValueCase.SYMBOL;

/**
 * Represents a JS value of a Symbol type.
 */
final class SymbolValue extends AbstractValue implements JavaValue {

    SymbolValue(JsValue jsValue) {
        super(jsValue);
        checkArgument(jsValue.getValueCase() == SYMBOL);
    }

    @Override
    public List<Class<?>> destinationTypes() {
        // JsSymbol is the only destination type, so the isConvertibleTo check in toObject is
        // judged against it alone.
        return ImmutableList.of(JsSymbol.class);
    }

    @Override
    public <T> T toObject(Class<?> type) {
        checkNotNull(type);
        checkArgument(isConvertibleTo(type), "Cannot convert the value to: " + type);
        JsSymbolId jsSymbolId = jsValue().getSymbol().getId();
        JsContext context = JsContext.of(jsSymbolId.getPageContextId());
        return (T) context.findJsSymbol(jsSymbolId)
                          .orElseGet(() -> {
                              JsSymbolImpl jsSymbol =
                                      new JsSymbolImpl(jsValue().getSymbol(), context);
                              // Registering before returning lets a later findJsSymbol call for
                              // this id return this instance instead of building another one.
                              context.registerJsSymbol(jsSymbol);
                              return jsSymbol;
                          });
    }
}
