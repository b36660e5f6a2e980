/*
 * Extends the activity graph so LegiPinActivity can be injected. It binds the LegiPinPresenter
 * interface to whatever LegiPinPresenterImpl the graph builds.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.legipin.LegiPinActivity;
import de.talvovio.meincongstar.features.legipin.LegiPinPresenter;
import de.talvovio.meincongstar.features.legipin.LegiPinPresenterImpl;

import javax.inject.Singleton;

@Module(
    addsTo = ActivityModule.class,
    injects = {
        LegiPinActivity.class
    }
)
public class LegiPinActivityModule {

    @Provides
    @Singleton
    LegiPinPresenter provideLegiPinPresenter(
        final LegiPinPresenterImpl legiPinPresenter) {
        // Returns the injected implementation unchanged, only to expose it under the interface
        // type.
        return legiPinPresenter;
    }
}
