package de.talvovio.meincongstar.features.options.mars.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Enables qualifying injected dependencies with {@code @OptionGroupTyped}
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface OptionGroupTyped {
}
