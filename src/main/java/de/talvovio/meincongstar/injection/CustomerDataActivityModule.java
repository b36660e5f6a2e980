/*
 * Binds the CustomerDataPresenter interface to CustomerDataPresenterImpl for CustomerDataActivity,
 * on top of the ActivityModule graph.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.customerdata.CustomerDataActivity;
import de.talvovio.meincongstar.features.customerdata.CustomerDataPresenter;
import de.talvovio.meincongstar.features.customerdata.CustomerDataPresenterImpl;

import javax.inject.Singleton;

@Module(
        addsTo = ActivityModule.class,
        injects = CustomerDataActivity.class)
public class CustomerDataActivityModule {

    @Provides
    @Singleton
    CustomerDataPresenter provideCustomerDataClientDataPresenter(CustomerDataPresenterImpl presenterImpl) {
        return presenterImpl;
    }
}
