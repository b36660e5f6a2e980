/*
 * Saripaar field annotation that validates its field with GermanIbanRule. message is the fallback
 * text, and sequence and messageResId default to -1.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ValidateUsing(GermanIbanRule.class)
public @interface GermanIban {
  int sequence() default -1;

  String message() default "Input is not a valid German IBAN";

  int messageResId() default -1;
}
