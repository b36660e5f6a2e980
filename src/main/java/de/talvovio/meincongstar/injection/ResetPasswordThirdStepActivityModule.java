/*
 * Binds the third-step presenter interface to its implementation inside a graph added onto
 * ActivityModule's graph. The implementation and its dependencies are created by the graph, and
 * the activity receives the interface.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepActivity;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenter;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepPresenterImpl;

import javax.inject.Singleton;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                ResetPasswordThirdStepActivity.class,
        }

)
public class ResetPasswordThirdStepActivityModule {

    @Provides
    @Singleton
    ResetPasswordThirdStepPresenter provideResetPasswordThirdStepPresenter(ResetPasswordThirdStepPresenterImpl presenter) {
        return presenter;
    }

}
