/*
 * A marker annotation for methods; with SOURCE retention it is dropped at compile time and is not
 * visible at runtime.
 */
package com.zenvorix.user.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface AnimateMethod {
}
