package de.talvovio.meincongstar.shared;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Force show Privacy Update Dialog.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ShowPrivacyUpdateDialog {
}
