// Stand-in: the app's fork of the Saripaar validation library (see Rule). The place of a field in the
// form's validation order. This stand-in's Validator checks every field and reports all failures, so
// nothing reads the order.
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Order {
    int value();
}
