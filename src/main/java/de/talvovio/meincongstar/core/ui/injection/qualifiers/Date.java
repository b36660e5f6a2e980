/*
 * Qualifier for injected values of a shared type that are marked @Date, allowed on methods, fields
 * and parameters.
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
public @interface Date {
}
