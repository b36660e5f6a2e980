/*
 * Presenter for the bank account change screen. attach subscribes to the customer stream and shows
 * either the customer or null on the view. submitIban sends a request through
 * MarsChangeBankAccountModel and maps the outcome onto loading, timer and error states. Both
 * streams run on the io scheduler and are observed on the Android main thread. Both are added to
 * the inherited subscriptions, and callbacks go to the inherited view, so a view must be attached
 * first.
 */
package de.talvovio.meincongstar.features.changebankaccount;

import android.text.TextUtils;

import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountRequest;
import de.talvovio.meincongstar.features.changebankaccount.mars.ChangeBankAccountResponse;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Controls interaction with the view, delegating network and database interaction to specific
 * models.
 */
public class ChangeBankAccountPresenterImpl extends BasePresenter<ChangeBankAccountView> implements
        ChangeBankAccountPresenter {

    private final CustomerModel customerModel;
    private final MarsChangeBankAccountModel marsChangeBankAccountModel;

    @Inject
    public ChangeBankAccountPresenterImpl(CustomerModel customerModel,
                                          MarsChangeBankAccountModel marsChangeBankAccountModel) {
        this.customerModel = customerModel;
        this.marsChangeBankAccountModel = marsChangeBankAccountModel;
    }

    @Override
    public void attach(ChangeBankAccountView changeBankAccountView) {
        super.attach(changeBankAccountView);

        // Load customer data
        ChangeBankAccountPresenterImpl presenter = this;
        // A failing customer stream is only logged, and the view is never told about it.
        subscriptions.add(customerModel.observeCustomer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((customer) -> presenter.onCustomerLoaded(customer),
                        (e) -> logError(e)));
    }

    /**
     * Logs an error raised while loading the customer data.
     */
    private static void logError(Throwable e) {
        Timber.e(e, "Get customer data from customerModel failed");
    }

    /**
     * Show the given customer data in view, or {@code null} if the name is incomplete.
     */
    private void onCustomerLoaded(Customer customer) {
        // An incomplete customer is treated like a missing one, since TextUtils.isEmpty is true
        // for both null and "". For example, first name "Anna" with an empty last name makes the
        // view get null.
        if (customer == null || TextUtils.isEmpty(customer.getFirstName())
                || TextUtils.isEmpty(customer.getLastName())) {
            view.showCustomer((Customer) null);
        } else {
            view.showCustomer(customer);
        }

    }

    /**
     * Submits the iban as text.
     */
    @Override
    public void submitIban(String iban) {
        ChangeBankAccountRequest request = new ChangeBankAccountRequest(iban);
        // Loading is switched on before the request. It is switched off again on both the success
        // path and the failure path.
        view.setLoading(true);
        ChangeBankAccountPresenterImpl presenter = this;
        subscriptions.add(marsChangeBankAccountModel.updateBankAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> presenter.onBankAccountUpdated(response),
                        e -> presenter.onUpdateFailed(e))
        );
    }

    /**
     * Callback for successful bank change.
     */
    private void onBankAccountUpdated(ChangeBankAccountResponse response) {
        // The response body is not used here, because the model already stored the update hint
        // timer before emitting it.
        resetUpdateState();
    }

    /**
     * Resets all states modified after initiating an bank account change.
     */
    private void resetUpdateState() {
        // Passes -1 rather than a remaining time in seconds.
        view.showTimer(-1);
        view.setLoading(false);
    }

    /**
     * Callback for failed change requests.
     */
    private void onUpdateFailed(Throwable e) {
        view.setLoading(false);
        // The model raises InputValidationError only for HTTP 400, carrying the server's error
        // text. Transport errors, unparseable 400 bodies and other status codes all get the
        // generic error.
        if (e instanceof InputValidationError) {
            view.showError(e.getMessage());
        } else {
            view.showGenericError();
        }
        Timber.e(e, "Update bank account failed");
    }
}
