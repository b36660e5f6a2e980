/*
 * Dagger 1 module, added onto ActivityModule, that holds one InitialTopUpBankAccountActivity and
 * offers it for injection into that activity and into InitialTopUpBankAccountDetailInformation.
 */
package de.talvovio.meincongstar.features.topup.initial;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                InitialTopUpBankAccountActivity.class,
                InitialTopUpBankAccountDetailInformation.class,
        }
)
public class InitialTopUpBankAccountActivityModule {

    private final InitialTopUpBankAccountActivity activity;

    public InitialTopUpBankAccountActivityModule(InitialTopUpBankAccountActivity activity) {
        this.activity = activity;
    }


    @Provides
    InitialTopUpBankAccountActivity provideActivity() {
        // Returns the instance given to the constructor, so every request gets that same activity.
        return activity;
    }
}
