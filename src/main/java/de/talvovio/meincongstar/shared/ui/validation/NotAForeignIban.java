package de.talvovio.meincongstar.shared.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Here we will check, that the IBAN is no foreign IBAN.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ValidateUsing(NotAForeignIbanRule.class)
public @interface NotAForeignIban {
  /**
   * -1 leaves the rule order unset.
   */
  int sequence() default -1;

  /**
   * Used when messageResId keeps its default of -1.
   */
  String message() default "Input is a non-German IBAN";

  int messageResId() default -1;
}
