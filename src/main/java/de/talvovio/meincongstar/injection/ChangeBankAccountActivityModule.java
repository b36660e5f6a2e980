/*
 * Binds the ChangeBankAccountPresenter interface to ChangeBankAccountPresenterImpl for a graph
 * extending ActivityModule. It also allows member injection into the change-bank-account activity
 * and BankAccountDetailInformation.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountActivity;
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenter;
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPresenterImpl;
import de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation;

import javax.inject.Singleton;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                ChangeBankAccountActivity.class,
                BankAccountDetailInformation.class
        }
)
public class ChangeBankAccountActivityModule {

    // The graph builds the Impl and passes it in. Returning it as-is maps the interface onto that
    // instance, and @Singleton keeps one per graph.
    @Provides
    @Singleton
    ChangeBankAccountPresenter provideChangeBankAccountPresenter(ChangeBankAccountPresenterImpl changeBankAccountPresenter) {
        return changeBankAccountPresenter;
    }
}
