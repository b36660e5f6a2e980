package de.talvovio.meincongstar.features.oauth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the OkHttp client behind the OAuth-protected endpoints.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OAuthApi {
}
