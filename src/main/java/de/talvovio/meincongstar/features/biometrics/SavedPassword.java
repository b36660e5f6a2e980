/*
 * A runtime-retained javax.inject qualifier annotation that tells apart injected values of the
 * same type.
 */
package de.talvovio.meincongstar.features.biometrics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SavedPassword {
}
