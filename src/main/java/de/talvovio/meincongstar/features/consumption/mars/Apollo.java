/*
 * Runtime-retained injection qualifier that separates bindings annotated with Apollo from others
 * of the same type.
 */
package de.talvovio.meincongstar.features.consumption.mars;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Apollo {}
