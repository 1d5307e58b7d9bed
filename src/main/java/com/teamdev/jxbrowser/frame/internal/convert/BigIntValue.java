/*
 * Wraps a JS value that holds a BigInt so it can be handed to Java as a BigInteger. The
 * constructor accepts only a number JsValue whose inner case is BigInt. toObject checks the
 * requested type, then passes the raw BigInt payload to BigInt.toJava to build the result.
 */
package com.teamdev.jxbrowser.frame.internal.convert;

import com.teamdev.jxbrowser.deps.com.google.common.collect.ImmutableList;
import com.teamdev.jxbrowser.js.internal.rpc.JsValue;

import java.math.BigInteger;
import java.util.List;

import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkArgument;
import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkNotNull;
import static com.teamdev.jxbrowser.js.internal.rpc.JsValue.ValueCase.NUMBER_VALUE;
import static com.teamdev.jxbrowser.js.internal.rpc.NumberValue.ValueCase.BIG_INT_VALUE;

/**
 * Represents a JS value of a BigInt type.
 */
final class BigIntValue extends NumberValue implements JavaValue {

    BigIntValue(JsValue jsValue) {
        super(jsValue);
        checkArgument(jsValue.getValueCase() == NUMBER_VALUE);
        // The outer case is checked first, because the inner number case only means something once
        // the value is known to be a number.
        checkArgument(jsValue.getNumberValue().getValueCase() == BIG_INT_VALUE);
    }

    @Override
    public List<Class<?>> destinationTypes() {
        return ImmutableList.of(BigInteger.class);
    }

    @Override
    public <T> T toObject(Class<?> type) {
        checkNotNull(type);
        // Primitive targets are refused even if isConvertibleTo accepts them, because BigInteger
        // has no primitive counterpart.
        checkArgument(isConvertibleTo(type) && !type.isPrimitive(),
                      "Cannot convert the value to: " + type
        );
        // The cast is unchecked, so the caller's T must match what BigInt.toJava returns.
        return (T) BigInt.toJava(jsValue().getNumberValue().getBigIntValue());
    }
}
