/*
 * Qualifier annotation, kept at runtime, that separates injected bindings of the same type.
 */
package de.talvovio.meincongstar.shared.ui.misc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DateTime {
}
