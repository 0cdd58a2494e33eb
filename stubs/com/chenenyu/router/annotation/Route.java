/*
 * Stand-in for the router library's @Route annotation (the library is not served): names the keys
 * of a screen. The route tables hold the same keys; nothing reads this annotation at run time.
 */
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();
}
