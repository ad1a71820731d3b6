package com.lorravex.anxinb.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 运行时可读取的字段注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldBinding {

    /**
     * Id of the view bound to the annotated field; kept at runtime so reflection can read it.
     */
    int id();

    String label();
}
