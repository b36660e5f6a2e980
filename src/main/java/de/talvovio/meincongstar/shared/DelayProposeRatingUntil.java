/*
 * Runtime-retained Dagger qualifier that tells apart injected values of the same type.
 */
package de.talvovio.meincongstar.shared;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface DelayProposeRatingUntil {
}
