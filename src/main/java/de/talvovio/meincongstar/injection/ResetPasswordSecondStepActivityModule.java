/*
 * Maps the second-step presenter interface to its implementation for a graph added to
 * ActivityModule's graph. The implementation is built by the graph, and the activity depends only
 * on the interface.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepActivity;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenter;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepPresenterImpl;

import javax.inject.Singleton;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                ResetPasswordSecondStepActivity.class,
        }

)
public class ResetPasswordSecondStepActivityModule {

    @Provides
    @Singleton
    ResetPasswordSecondStepPresenter provideResetPasswordSecondStepPresenter(ResetPasswordSecondStepPresenterImpl presenter) {
        return presenter;
    }
}
