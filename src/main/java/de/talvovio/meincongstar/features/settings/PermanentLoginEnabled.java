package de.talvovio.meincongstar.features.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * qualifier für den Zustand ob der Nutzer dauerhaft angemeldet bleiben will.
 * <p>
 * determines whether the user wants to stay logged in permanently
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PermanentLoginEnabled {
}
