/*
 * Qualifier annotation, kept at runtime, that tells apart injected bindings of one type.
 */
package de.talvovio.meincongstar.features.oauth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Username {
}
