package de.talvovio.meincongstar.features.oauth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the Retrofit of the unprotected authentication endpoints (AuthService).
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Auth {
}
