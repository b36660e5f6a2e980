/*
 * Runtime-retained injection qualifier that marks a binding of network interceptors.
 */
package de.talvovio.meincongstar.shared.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkInterceptors {
}
