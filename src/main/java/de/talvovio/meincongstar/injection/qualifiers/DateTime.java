/*
 * Runtime javax.inject qualifier for methods, fields and parameters, telling a binding marked
 * DateTime apart from others of its type.
 */
package de.talvovio.meincongstar.injection.qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface DateTime {
}
