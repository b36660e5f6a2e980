/*
 * Supplies the bank-account screen's presenter in a graph extending ActivityModule. It builds
 * BankAccountPresenterImpl from the customer model, the bank-account change model and a Clock, all
 * resolved by the graph.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.bankaccount.BankAccountActivity;
import de.talvovio.meincongstar.features.bankaccount.BankAccountPresenter;
import de.talvovio.meincongstar.features.bankaccount.BankAccountPresenterImpl;
import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel;
import de.talvovio.meincongstar.features.main.CustomerModel;

import javax.inject.Singleton;

import org.threeten.bp.Clock;

@Module(addsTo = ActivityModule.class, injects = {
        BankAccountActivity.class
})
public class BankAccountActivityModule {

    // @Singleton makes the graph call this method once and reuse the presenter for later
    // injections into BankAccountActivity.
    @Provides
    @Singleton
    BankAccountPresenter provideBankAccountPresenter(CustomerModel customerModel, MarsChangeBankAccountModel model, Clock clock) {
        return new BankAccountPresenterImpl(customerModel, model, clock);
    }

}
