package de.fenbetia.rx.store;

import java.lang.reflect.Array;
import java.util.function.Function;

/**
 * A functional interface with a specified parameters type
 */
public interface FunctionWithParametersType<P extends Array, R> extends Function<P, R> {

}
