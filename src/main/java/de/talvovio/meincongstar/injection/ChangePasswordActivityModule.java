/*
 * Dagger 1 module that extends a graph built on ActivityModule. It injects ChangePasswordActivity
 * and binds the presenter interface to its implementation.
 */
package de.talvovio.meincongstar.injection;

import dagger.Provides;

import de.talvovio.meincongstar.features.changepassword.ChangePasswordActivity;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenter;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenterImpl;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = ActivityModule.class,
        injects = ChangePasswordActivity.class
)
public class ChangePasswordActivityModule {

    @Provides
    @Singleton
    ChangePasswordPresenter provideChangePasswordPresenter(ChangePasswordPresenterImpl changePasswordPresenter) {
        // Returns the injected implementation unchanged; @Singleton keeps one presenter per graph.
        return changePasswordPresenter;
    }

}
