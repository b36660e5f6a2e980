/*
 * Provides no bindings of its own; it makes TopUpCashCodeActivity injectable with the bindings of
 * ActivityWithNavigationDrawerModule.
 */
package de.talvovio.meincongstar.features.topup.cashcode;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

@Module(
        includes = ActivityWithNavigationDrawerModule.class,
        injects = {
                TopUpCashCodeActivity.class
        }
)

public final class TopUpCashCodeModule {
}
