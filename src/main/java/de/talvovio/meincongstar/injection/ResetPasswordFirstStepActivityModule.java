/*
 * Binds the first-step presenter interface to its implementation in a graph added onto
 * ActivityModule's graph. The activity receives the interface, while the graph builds the
 * implementation along with its dependencies.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenter;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepPresenterImpl;

import javax.inject.Singleton;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                ResetPasswordFirstStepActivity.class,
        }

)
public class ResetPasswordFirstStepActivityModule {

    @Provides
    @Singleton
    ResetPasswordFirstStepPresenter provideResetPasswordPresenter(ResetPasswordFirstStepPresenterImpl presenter) {
        return presenter;
    }
}
