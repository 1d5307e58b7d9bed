/*
 * Class annotation that DepositableObject.modelVersion reads at runtime; its value is stored as
 * object.modelVersion.
 */
package de.fenbetia.depositbox;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface ModelVersion {
    /**
     * The default 0 counts as missing, so modelVersion() throws IllegalStateException.
     */
    int value() default 0;
}
