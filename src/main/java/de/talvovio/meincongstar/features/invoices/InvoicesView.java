/*
 * Callbacks the invoice list presenter drives: loading state, the sorted list, and separate
 * network, load and contract errors.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.invoices.mars.Invoice;

import java.util.List;

public interface InvoicesView {
    void showNoInternetError();
    void showError(int resId);
    void showInvoices(List<Invoice> invoices);
    void setLoading(boolean isLoading);
    void showContractError();
}
