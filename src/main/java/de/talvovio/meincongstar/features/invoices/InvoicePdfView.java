/*
 * Callbacks the PDF presenter drives: loading state, per-type rendering, the share button and
 * error messages.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.invoices.mars.InvoiceType;

import java.io.File;

public interface InvoicePdfView {
    void onPdfFileReady(File pdfFile);
    void showPdf(File pdfFile, InvoiceType type);
    void hideShareButton();
    void showLoading();
    void hideLoading();
    void showNoInternetError();
    void showError(int resId);
}
