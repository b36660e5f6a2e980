// Stand-in: the app's fork of the Saripaar validation library (see Rule). A box that must be checked,
// whose message shows in the text view errorViewId.
package com.mobsandgeeks.saripaar.annotation;

import com.mobsandgeeks.saripaar.rule.CheckedWithErrorViewRule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(CheckedWithErrorViewRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckedWithErrorView {
    int errorViewId();

    boolean value() default true;

    int sequence() default -1;

    int messageResId() default -1;

    String message() default "Required";
}
