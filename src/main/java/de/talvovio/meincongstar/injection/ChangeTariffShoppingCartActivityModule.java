/*
 * Dagger 1 module extending an ActivityModule-based graph for the shopping cart. It binds the
 * presenter interface to an implementation built from the tariff-change model.
 */
package de.talvovio.meincongstar.injection;

import dagger.Provides;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartPresenter;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartPresenterImpl;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = ActivityModule.class,
        injects = {
                ChangeTariffShoppingCartActivity.class,
                ChangeTariffShoppingCartPresenterImpl.class
        }
)
public class ChangeTariffShoppingCartActivityModule {

    @Provides
    @Singleton
    ChangeTariffShoppingCartPresenter provideChangeTariffShoppingCartPresenter(ChangeTariffModel changeTariffModel) {
        // Constructed with new, so the graph supplies only the ChangeTariffModel argument.
        return new ChangeTariffShoppingCartPresenterImpl(changeTariffModel);
    }

}
