/*
 * Presenter contract for the invoice list: loadInvoices fetches invoices for a request.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest;
import de.talvovio.meincongstar.features.main.Presenter;

public interface InvoicesPresenter extends Presenter<InvoicesView> {
    void loadInvoices(InvoiceRequest invoiceRequest);
}
