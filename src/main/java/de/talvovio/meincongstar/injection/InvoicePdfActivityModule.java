/*
 * Extends the activity graph so InvoicePdfActivity can be injected. It provides a PDF model backed
 * by MarsService and a file cache, and a presenter that combines that model with the mobile
 * connection.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.invoices.InvoicePdfActivity;
import de.talvovio.meincongstar.features.invoices.InvoicePdfModel;
import de.talvovio.meincongstar.features.invoices.InvoicePdfPresenter;
import de.talvovio.meincongstar.features.invoices.InvoicePdfPresenterImpl;
import de.talvovio.meincongstar.features.invoices.MarsInvoicePdfModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.util.FileCacheManager;

import javax.inject.Singleton;

@Module(
    addsTo = ActivityModule.class,
    injects = {
        InvoicePdfActivity.class
    }
)
public final class InvoicePdfActivityModule {

    @Provides
    @Singleton
    InvoicePdfPresenter provideInvoicesPdfPresenter(
        final InvoicePdfModel invoicePdfModel,
        final MobileConnection mobileConnection) {
        // The constructor takes the connection first and the model second, the reverse of this
        // method's parameters.
        return new InvoicePdfPresenterImpl(mobileConnection, invoicePdfModel);
    }

    @Provides
    @Singleton
    InvoicePdfModel provideInvoicesPdfModel(
        final MarsService marsService,
        final FileCacheManager fileCacheManager) {
        // Singleton scope shares one model between the presenter and any other injection that asks
        // for InvoicePdfModel in this graph.
        return new MarsInvoicePdfModel(marsService, fileCacheManager);
    }
}
