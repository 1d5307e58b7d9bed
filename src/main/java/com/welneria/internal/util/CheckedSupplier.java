/*
 * Supplies a value through a single method that may throw a checked exception.
 */
package com.welneria.internal.util;

public interface CheckedSupplier<T> {
    /**
     * Callers must catch or rethrow any Exception thrown here.
     */
    T get() throws Exception;
}
