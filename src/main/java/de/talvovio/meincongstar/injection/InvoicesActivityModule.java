/*
 * Defines the invoices screen's bindings on top of ActivityWithNavigationDrawerModule. They are a
 * MarsService-backed invoices model and a presenter that combines it with the mobile connection
 * and customer data. Both are singletons, so the view and activity it injects share the same
 * presenter.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.invoices.InvoicesActivity;
import de.talvovio.meincongstar.features.invoices.InvoicesModel;
import de.talvovio.meincongstar.features.invoices.InvoicesPresenter;
import de.talvovio.meincongstar.features.invoices.InvoicesPresenterImpl;
import de.talvovio.meincongstar.features.invoices.InvoicesViewImpl;
import de.talvovio.meincongstar.features.invoices.MarsInvoicesModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.MobileConnection;

import javax.inject.Singleton;

@Module(
    includes = ActivityWithNavigationDrawerModule.class,
    injects = {
        InvoicesViewImpl.class,
        InvoicesActivity.class
    }
)
public class InvoicesActivityModule {

    @Provides
    @Singleton
    InvoicesPresenter provideInvoicesPresenter(
        final InvoicesModel invoicesModel,
        final MobileConnection mobileConnection,
        final CustomerModel customerModel) {
        return new InvoicesPresenterImpl(invoicesModel, mobileConnection, customerModel);
    }

    @Provides
    @Singleton
    InvoicesModel provideInvoicesModel(final MarsService marsService) {
        // This method satisfies the presenter's InvoicesModel parameter, so swapping the
        // implementation here changes which model the presenter uses.
        return new MarsInvoicesModel(marsService);
    }
}
