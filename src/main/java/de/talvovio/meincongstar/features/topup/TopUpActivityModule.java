/*
 * Wraps the one TopUpActivity passed at construction so that the dependencies of TopUpActivity and
 * PrepaidBalanceView can receive it, on top of the navigation drawer bindings.
 */
package de.talvovio.meincongstar.features.topup;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceView;
import de.talvovio.meincongstar.injection.ActivityWithNavigationDrawerModule;

@Module(
        includes = ActivityWithNavigationDrawerModule.class,
        injects = {TopUpActivity.class, PrepaidBalanceView.class})
public class TopUpActivityModule {

    // Kept for the module's lifetime; every provide call returns this exact instance.
    private final TopUpActivity activity;

    public TopUpActivityModule(TopUpActivity activity) {
        this.activity = activity;
    }

    @Provides
    TopUpActivity provideTopUpActivity() {
        return activity;
    }
}
