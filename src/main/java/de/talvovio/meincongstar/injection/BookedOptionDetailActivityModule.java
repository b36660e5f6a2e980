/*
 * Provides the presenter for BookedOptionDetailActivity, built from the customer and checkout
 * models. It also pulls in OptionsActivityModule so that module's bindings load alongside this
 * one's.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel;
import de.talvovio.meincongstar.features.options.classic.BookedOptionDetailActivity;
import de.talvovio.meincongstar.features.options.classic.BookedOptionDetailPresenter;
import de.talvovio.meincongstar.features.options.classic.BookedOptionDetailPresenterImpl;

import javax.inject.Singleton;

@Module(includes = OptionsActivityModule.class, injects = {BookedOptionDetailActivity.class})
public class BookedOptionDetailActivityModule {

    // Singleton scope makes every injection of the presenter from this graph share one
    // BookedOptionDetailPresenterImpl.
    @Provides
    @Singleton
    BookedOptionDetailPresenter provideBookedOptionDetailPresenter(CustomerModel customerModel, CheckoutModel checkoutModel) {
        return new BookedOptionDetailPresenterImpl(customerModel, checkoutModel);
    }

}
