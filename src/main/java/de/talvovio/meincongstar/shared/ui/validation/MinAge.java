package de.talvovio.meincongstar.shared.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A date of birth, written in datePattern, that is at least value years ago (MinAgeRule).
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ValidateUsing(MinAgeRule.class)
public @interface MinAge {
  int value();

  String datePattern();

  int sequence() default -1;

  String message() default "Minimum age not reached";

  int messageResId() default -1;
}
