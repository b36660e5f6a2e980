/*
 * Dagger 1 module extending an ActivityModule-based graph for the tariff order confirmation and
 * in-progress screens. It provides one presenter shared by both screens.
 */
package de.talvovio.meincongstar.injection;

import dagger.Provides;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderConfirmationActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderStatusPresenterImpl;
import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.main.CustomerModel;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = ActivityModule.class,
        injects = {
                ChangeTariffOrderConfirmationActivity.class,
                ChangeTariffInProgressActivity.class
        }
)
public class ChangeTariffOrderStatusActivityModule {

    @Provides
    @Singleton
    ChangeTariffOrderStatusPresenterImpl provideChangeTariffOrderStatusPresenter(CustomerModel customerModel, MarsContractModel contractModel) {
        // Built with new from the two injected models. The return type is the implementation
        // class, which is therefore the binding key.
        return new ChangeTariffOrderStatusPresenterImpl(customerModel, contractModel);
    }

}
