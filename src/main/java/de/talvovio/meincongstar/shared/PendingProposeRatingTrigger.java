package de.talvovio.meincongstar.shared;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Signals a pending propose rating trigger.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface PendingProposeRatingTrigger {
    // marker annotation
}
