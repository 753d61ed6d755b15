/*
 * Runtime-retained field annotation carrying a string value, empty by default, and a required
 * Class in valueType.
 */
package com.talnelin.base.annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FieldInject {
    @NonNull
    String value()default "";

    @NonNull
    Class<?> valueType();
}
