/*
 * Makes TopUpDirectDebitActivity injectable with the bindings of the included
 * ActivityWithNavigationDrawerModule; it declares none of its own.
 */
package de.talvovio.meincongstar.features.topup.directdebit;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

@Module(
        includes = ActivityWithNavigationDrawerModule.class,
        injects = {
                TopUpDirectDebitActivity.class
        }
)
public class TopUpDirectDebitModule {
}
