/*
 * Makes ReauthenticationActivity injectable in a graph extending ActivityModule's, and binds
 * ReauthenticationPresenter to its implementation class.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.reauthentication.ReauthenticationActivity;
import de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenter;
import de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenterImpl;

import javax.inject.Singleton;

@Module(
        addsTo = ActivityModule.class,
        injects = {ReauthenticationActivity.class})
public class ReauthenticationActivityModule {

    @Provides
    @Singleton
    ReauthenticationPresenter provideReauthenticationPresenter(
            ReauthenticationPresenterImpl presenterImpl) {
        // Returns the injected implementation as it is. The interface binding is the singleton
        // here, whatever scope the implementation itself has.
        return presenterImpl;
    }

}
