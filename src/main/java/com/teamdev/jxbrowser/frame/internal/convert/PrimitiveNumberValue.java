package com.teamdev.jxbrowser.frame.internal.convert;

import com.teamdev.jxbrowser.deps.com.google.common.collect.ImmutableList;
import com.teamdev.jxbrowser.internal.reflect.PrimitiveToWrapper;
import com.teamdev.jxbrowser.js.internal.rpc.JsValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkArgument;
import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkNotNull;
import static com.teamdev.jxbrowser.js.internal.rpc.JsValue.ValueCase.NUMBER_VALUE;
import static com.teamdev.jxbrowser.js.internal.rpc.NumberValue.ValueCase.PRIMITIVE_VALUE;

/**
 * Represents a JS value of the 'number' type which corresponds to the
 * fixed-width 64-bit (IEEE 754 double-precision floating point) format.
 */
final class PrimitiveNumberValue extends NumberValue {

    /**
     * The number's value could be assigned to one of the following types.
     * The types are checked in insertion order, starting from Double.
     */
    private final Map<Class<?>, Function<Double, ?>> destinationTypes;

    PrimitiveNumberValue(JsValue jsValue) {
        super(jsValue);
        checkArgument(jsValue.getValueCase() == NUMBER_VALUE);
        checkArgument(jsValue.getNumberValue().getValueCase() == PRIMITIVE_VALUE);
        // The value never changes, so the allowed types are computed once here.
        this.destinationTypes = createDestinationTypes();
    }

    private Map<Class<?>, Function<Double, ?>> createDestinationTypes() {
        // Insertion order matters: toObject returns the first assignable type, so Double, added
        // first, wins when Object or Number is requested.
        Map<Class<?>, Function<Double, ?>> result = new LinkedHashMap<>();
        double value = jsValue().getNumberValue().getPrimitiveValue();

        // Always assignable to Double:
        result.put(Double.class, d -> d);

        // Additionally, assignable to Float if within Float's range
        // and if it has same precision:
        if ((Double.compare(value, Float.MAX_VALUE) <= 0) &&
                (Double.compare(value, -Float.MAX_VALUE) >= 0) &&
                (Double.compare(value, (float) value) == 0)) {
            // For example, 0.5 survives narrowing unchanged and gets Float, while 0.1 changes when
            // narrowed and does not.
            result.put(Float.class, Double::floatValue);
        }

        // Additionally, assignable to integral types if whole
        // and within integral type's range:
        if (isInteger()) {
            // NaN and infinities pass isInteger, yet fail every range comparison below, so they
            // get no integral type.
            if ((value >= Long.MIN_VALUE) && (value <= Long.MAX_VALUE)) {
                result.put(Long.class, Double::longValue);
            }

            if ((value >= Integer.MIN_VALUE) && (value <= Integer.MAX_VALUE)) {
                result.put(Integer.class, Double::intValue);
            }

            if ((value >= Short.MIN_VALUE) && (value <= Short.MAX_VALUE)) {
                result.put(Short.class, Double::shortValue);
            }

            if ((value >= Byte.MIN_VALUE) && (value <= Byte.MAX_VALUE)) {
                result.put(Byte.class, Double::byteValue);
            }
        }
        return result;
    }

    private boolean isInteger() {
        Double value = jsValue().getNumberValue().getPrimitiveValue();
        // For example, 2.0 equals its floor and counts as whole, while 2.5 has floor 2.0 and does
        // not.
        return (value.compareTo(Math.floor(value)) == 0);
    }

    @Override
    public List<Class<?>> destinationTypes() {
        return ImmutableList.copyOf(destinationTypes.keySet());
    }

    @Override
    public <T> T toObject(Class<?> type) {
        checkNotNull(type);
        if (type.isPrimitive()) {
            // Map keys are wrapper classes, so int.class must become Integer.class to match.
            type = new PrimitiveToWrapper().apply(type);
        }
        for (Class<?> destinationType : destinationTypes.keySet()) {
            if (type.isAssignableFrom(destinationType)) {
                return (T) destinationTypes.get(destinationType)
                        .apply(jsValue().getNumberValue().getPrimitiveValue());
            }
        }
        throw new IllegalArgumentException("Cannot convert the value to: " + type);
    }
}
