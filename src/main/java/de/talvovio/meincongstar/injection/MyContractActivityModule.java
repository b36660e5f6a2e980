package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.mycontract.MyContractActivity;
import de.talvovio.meincongstar.features.mycontract.MyContractPresenter;
import de.talvovio.meincongstar.features.mycontract.MyContractPresenterImpl;

import javax.inject.Singleton;

/**
 * Dagger 1 module on top of ActivityModule that injects MyContractActivity and binds
 * MyContractPresenter.
 */
@Module(
        addsTo = ActivityModule.class,
        injects = MyContractActivity.class
)
public class MyContractActivityModule {

    @Provides
    @Singleton
    MyContractPresenter provideMyContractPresenter(CustomerModel customerModel) {
        // Builds the presenter by hand from the graph's CustomerModel. @Singleton makes the graph
        // reuse the first instance instead of calling this again.
        return new MyContractPresenterImpl(customerModel);
    }

}
