// Stand-in: the app's fork of the Saripaar validation library (see Rule). Names the rule of a rule annotation.
package com.mobsandgeeks.saripaar.annotation;

import com.mobsandgeeks.saripaar.AnnotationRule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ValidateUsing {
    Class<? extends AnnotationRule> value();
}
