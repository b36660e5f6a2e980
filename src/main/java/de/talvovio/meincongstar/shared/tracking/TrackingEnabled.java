/*
 * Runtime-retained injection qualifier that tells apart bindings of the same type.
 */
package de.talvovio.meincongstar.shared.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackingEnabled {
}
