/*
 * Loads the invoice list for an attached InvoicesView and checks the customer's contract alongside
 * it. When offline, loadInvoices stops with the no-internet error. Otherwise it marks loading and
 * starts two independent streams, the invoice download and the contract lookup. Both run on the io
 * scheduler and deliver on the main thread, and both subscriptions go into the shared
 * subscriptions holder.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.invoices.mars.Invoice;
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.network.MobileConnection;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InvoicesPresenterImpl extends BasePresenter<InvoicesView> implements InvoicesPresenter {

    private final InvoicesModel model;
    private final MobileConnection mobileConnection;
    private final CustomerModel customerModel;


    public InvoicesPresenterImpl(InvoicesModel model, MobileConnection mobileConnection, CustomerModel customerModel) {
        this.mobileConnection = mobileConnection;
        this.model = model;
        this.customerModel = customerModel;
    }

    @Override public void loadInvoices(InvoiceRequest invoiceRequest) {
        if (!mobileConnection.isNetworkConnected()) {
            view.showNoInternetError();
            return;
        }

        view.setLoading(true);

        subscriptions.add(
                model.loadInvoices(invoiceRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(this::onLoadingFinished)
                        .subscribe(this::showInvoices, this::showLoadError)
        );

        // The contract check doesn't affect the loading state, and its result may arrive before or
        // after the invoices.
        subscriptions.add(
                customerModel.getContractObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onContractLoaded, this::onContractError)
        );
    }

    private void onLoadingFinished() {
        view.setLoading(false);
    }

    private void showInvoices(List<Invoice> invoices) {
        // Sort invoices in reverse order before showing them
        Collections.sort(invoices, Collections.reverseOrder());
        view.showInvoices(invoices);
    }

    private void showLoadError(Throwable throwable) {
        // The throwable is ignored, so every load failure shows the same invoices_error message.
        view.showError(R.string.invoices_error);
    }

    private void onContractLoaded(Contract contract) {
        // A null contract, or any type other than POST_PAID, shows the contract error; a POST_PAID
        // contract triggers no call.
        if (contract == null || contract.getType() != ContractType.POST_PAID) {
            view.showContractError();
        }
    }

    private void onContractError(Throwable throwable) {
        // Logged at debug level, then handled like an unsuitable contract.
        Timber.d(throwable, "Can't get contract from model");
        view.showContractError();
    }
}
