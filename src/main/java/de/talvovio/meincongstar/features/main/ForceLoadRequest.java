package de.talvovio.meincongstar.features.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the injected preference that forces the next customer load past the cache.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForceLoadRequest {
}
