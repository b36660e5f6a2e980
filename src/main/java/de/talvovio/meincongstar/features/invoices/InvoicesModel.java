/*
 * Source of the invoice list for a request, as an RxJava Observable. InvoicesPresenterImpl sorts
 * the emitted list in place, so that list must be mutable.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.invoices.mars.Invoice;
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest;

import java.util.List;

import rx.Observable;

/**
 * The model for downloading invoice data
 */
public interface InvoicesModel {
    Observable<List<Invoice>> loadInvoices(InvoiceRequest invoiceRequest);
}
