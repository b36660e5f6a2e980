/*
 * Presenter contract for the PDF screen: each method loads one kind of invoice PDF.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.main.Presenter;

public interface InvoicePdfPresenter extends Presenter<InvoicePdfView> {
    void loadEvnInvoice(long evnId, String period, String invoiceId);
    void loadMonthlyInvoice(long invoiceId, String period, String invoiceNumber);
}
