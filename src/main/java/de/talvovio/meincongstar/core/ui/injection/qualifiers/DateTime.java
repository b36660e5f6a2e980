/*
 * Qualifier that separates injected values marked @DateTime from others of the same type, on
 * methods, fields and parameters.
 */
package de.talvovio.meincongstar.core.ui.injection.qualifiers;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Keep
public @interface DateTime {
}
