package com.ellafen.demo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runs the method only for a logged-in user (CheckLoginAspect).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckLogin {

    /**
     * Ids of the clicked views to check; -1 first checks every view.
     */
    int[] value() default {-1};

    boolean isAuth() default false;
}
