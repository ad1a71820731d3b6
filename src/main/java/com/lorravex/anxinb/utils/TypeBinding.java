package com.lorravex.anxinb.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 运行时可读取的类型注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeBinding {

    /**
     * Layout of the annotated type; kept at runtime for reflective lookup.
     */
    int layout();
}
