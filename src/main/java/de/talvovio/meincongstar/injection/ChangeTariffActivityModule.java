/*
 * Dagger 1 module extending an ActivityModule-based graph for the tariff-change screens. It binds
 * the bank-account presenter interface by constructing its implementation from the customer and
 * top-up models. Because of @Singleton, the two activities and the inflater listed in injects
 * share that one presenter.
 */
package de.talvovio.meincongstar.injection;

import dagger.Provides;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffProductBucketViewInflater;
import de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountActivity;
import de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountPresenter;
import de.talvovio.meincongstar.features.changetariff.bankaccount.ChangeTariffBankAccountPresenterImpl;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.topup.MarsTopUpModel;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = ActivityModule.class,
        injects = {
                ChangeTariffActivity.class,
                ChangeTariffProductBucketViewInflater.class,
                ChangeTariffBankAccountActivity.class
        }
)
public class ChangeTariffActivityModule {

    @Provides
    @Singleton
    ChangeTariffBankAccountPresenter provideChangeTariffBankAccountPresenter(CustomerModel customerModel, MarsTopUpModel topUpModel) {
        // The implementation is built here with new, not requested from the graph, so only these
        // two arguments come from injection.
        return new ChangeTariffBankAccountPresenterImpl(customerModel, topUpModel);
    }

}
