package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.login.LoginActivity;
import de.talvovio.meincongstar.features.login.LoginPresenter;
import de.talvovio.meincongstar.features.login.LoginPresenterImpl;

import javax.inject.Singleton;

/**
 * Dagger 1 module on top of TalvovioModule that injects LoginActivity and binds LoginPresenter to
 * the graph's LoginPresenterImpl.
 */
@Module(
        addsTo = TalvovioModule.class,
        injects = LoginActivity.class
)
public final class LoginModule {

    @Provides
    @Singleton
    LoginPresenter provideLoginPresenter(LoginPresenterImpl loginPresenter) {
        // Returns the injected implementation unchanged, and @Singleton makes the graph reuse the
        // first one.
        return loginPresenter;

    }
}
