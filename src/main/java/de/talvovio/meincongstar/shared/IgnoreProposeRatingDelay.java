package de.talvovio.meincongstar.shared;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Ignores the delay of a showing the Propose Rating dialog.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface IgnoreProposeRatingDelay {
}
