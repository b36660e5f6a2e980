package de.talvovio.meincongstar.features.oauth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the injected access token preference.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessToken {
}
