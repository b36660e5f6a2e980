/*
 * Supplies ChangeContactDataActivity's presenter in a graph that extends ActivityModule. It
 * exposes the graph-built ChangeContactDataPresenterImpl under its ChangeContactDataPresenter
 * interface.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataActivity;
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenter;
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenterImpl;

import javax.inject.Singleton;

@Module(addsTo = ActivityModule.class, injects = {
        ChangeContactDataActivity.class
})
public class ChangeContactDataActivityModule {

    // @Singleton means every request for the interface in this graph gets the same Impl instance.
    @Provides
    @Singleton
    ChangeContactDataPresenter provideChangeContactDataPresenter(
            ChangeContactDataPresenterImpl changeContactDataPresenter) {
        return changeContactDataPresenter;
    }

}
