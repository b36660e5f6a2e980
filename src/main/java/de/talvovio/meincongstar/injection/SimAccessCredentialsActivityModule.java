/*
 * Maps the SIM access credentials presenter interface to its implementation in a graph added onto
 * ActivityModule's graph. The activity depends on the interface, and the graph constructs the
 * implementation.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsActivity;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenter;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenterImpl;

import javax.inject.Singleton;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                SimAccessCredentialsActivity.class
        }
)
public class SimAccessCredentialsActivityModule {

    @Provides
    @Singleton
    SimAccessCredentialsPresenter provideSimAccessCredentialsPresenter(SimAccessCredentialsPresenterImpl presenter) {
        return presenter;
    }
}
