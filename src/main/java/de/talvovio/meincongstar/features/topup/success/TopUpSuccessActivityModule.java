/*
 * Makes TopUpSuccessActivity injectable from the bindings of the included
 * ActivityWithNavigationDrawerModule; it declares none of its own.
 */
package de.talvovio.meincongstar.features.topup.success;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

@Module(
        includes = ActivityWithNavigationDrawerModule.class,
        injects = TopUpSuccessActivity.class
)
public class TopUpSuccessActivityModule {
}
