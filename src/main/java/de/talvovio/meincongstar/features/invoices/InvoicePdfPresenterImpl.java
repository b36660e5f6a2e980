/*
 * Downloads invoice PDFs for an attached InvoicePdfView. Both public loaders build an
 * InvoicePdfRequest with the matching InvoiceType and pass it to fetchPdf. fetchPdf runs the
 * model's download on the io scheduler, delivers the file or error on the main thread, and keeps
 * the subscription in BasePresenter's subscriptions.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfRequest;
import de.talvovio.meincongstar.features.invoices.mars.InvoiceType;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.shared.network.MobileConnection;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoicePdfPresenterImpl extends BasePresenter<InvoicePdfView> implements InvoicePdfPresenter {

    private final MobileConnection mobileConnection;
    private final InvoicePdfModel model;

    public InvoicePdfPresenterImpl(MobileConnection mobileConnection, InvoicePdfModel model) {
        this.mobileConnection = mobileConnection;
        this.model = model;
    }

    private void fetchPdf(InvoicePdfRequest pdfRequest) {
        view.showLoading();

        subscriptions.add(
                model.loadPdf(pdfRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pdfFile -> onPdfLoaded(pdfRequest, pdfFile), this::onPdfError)
        );
    }

    /**
     * hideLoading comes before showPdf, which raises the spinner again until rendering ends.
     * onPdfFileReady runs last and updates the share intent.
     */
    private void onPdfLoaded(InvoicePdfRequest pdfRequest, File pdfFile) {
        view.hideLoading();
        view.showPdf(pdfFile, pdfRequest.getInvoiceType());
        view.onPdfFileReady(pdfFile);
    }

    /**
     * Connectivity is checked only after a failure and picks the message. Online, a generic PDF
     * error appears; offline, the no-internet error appears, which also hides both PDFViews.
     */
    private void onPdfError(Throwable error) {
        view.hideLoading();
        view.hideShareButton();
        if (mobileConnection.isNetworkConnected()) {
            view.showError(R.string.invoices_pdf_error);
        } else {
            view.showNoInternetError();
        }
    }

    @Override public void loadEvnInvoice(long evnId, String period, String invoiceId) {
        InvoicePdfRequest pdfRequest = new InvoicePdfRequest(InvoiceType.EVN, evnId, period, invoiceId);
        fetchPdf(pdfRequest);
    }

    /**
     * The mars invoice id fills the same request slot that loadEvnInvoice fills with its invoiceId
     * argument.
     */
    @Override public void loadMonthlyInvoice(long invoiceId, String period, String marsInvoiceId) {
        InvoicePdfRequest pdfRequest = new InvoicePdfRequest(InvoiceType.MONTHLY, invoiceId, period, marsInvoiceId);
        fetchPdf(pdfRequest);
    }
}
