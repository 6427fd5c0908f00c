package com.dorvilin.app.lifecycle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a route path constant; the generated router gets a builder method for it.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface RouterPath {
    String fragment() default "";

    int extras() default Integer.MIN_VALUE;

    String[] transfer() default {};

    String methodName() default "";

    String[] params() default {};
}
