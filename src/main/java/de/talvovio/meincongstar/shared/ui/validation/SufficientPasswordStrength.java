/*
 * Saripaar field annotation validated by SufficientPasswordStrengthRule. It carries a fallback
 * message and a tag string, and sequence and messageResId default to -1.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation checks a password's strength.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ValidateUsing(SufficientPasswordStrengthRule.class)
public @interface SufficientPasswordStrength {
  int sequence() default -1;

  String message() default "Insufficient password strength";

  int messageResId() default -1;
  
  String tag() default "sufficient password strength";
}
