/*
 * Exposes one TopUpAddBankAccountActivity to a graph built on ActivityModule, so that the activity
 * itself and BankAccountDetailInformation can be field-injected with it.
 */
package de.talvovio.meincongstar.features.topup.addbankaccount;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(addsTo = ActivityModule.class, injects = {TopUpAddBankAccountActivity.class,
        BankAccountDetailInformation.class})
public class BankAccountActivityModule {
    // Set once in the constructor and returned unchanged by provideActivity.
    private final TopUpAddBankAccountActivity activity;

    public BankAccountActivityModule(TopUpAddBankAccountActivity activity) {
        this.activity = activity;
    }

    @Provides
    TopUpAddBankAccountActivity provideActivity() {
        return activity;
    }
}
