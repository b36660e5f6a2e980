/*
 * Runtime-retained javax.inject qualifier for telling apart otherwise identical injected bindings.
 */
package de.talvovio.meincongstar.features.winback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(value = RetentionPolicy.RUNTIME)
public @interface WinBackData {
}
