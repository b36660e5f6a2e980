/*
 * Loads the customer and the current contract for the order-status screen and hands the results to
 * the view. attach starts two independent streams, each given the io scheduler and the Android
 * main-thread scheduler: the customer feeds showGreeting, and the contract feeds showSubtitle and
 * then showTitle. Failures in either stream are only logged and the view is told nothing.
 */
package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.Presenter;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.Customer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Presenter for the ChangeTariffOrderStatus view
 */
public class ChangeTariffOrderStatusPresenterImpl extends BasePresenter<ChangeTariffStateView> implements Presenter<ChangeTariffStateView> {

    private final CustomerModel customerModel;
    private final MarsContractModel contractModel;

    /***
     * Creates presenter
     *
     * @param customerModel provided customer model
     * @param contractModel provided contract model
     */
    public ChangeTariffOrderStatusPresenterImpl(final CustomerModel customerModel,
                                                final MarsContractModel contractModel) {
        this.customerModel = customerModel;
        this.contractModel = contractModel;
    }

    @Override
    public void attach(final ChangeTariffStateView view) {
        // super.attach runs first so that view is set before either stream can deliver a result.
        super.attach(view);
        subscriptions.a(customerModel.getCustomerObservable()
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(this::onCustomerLoaded, ChangeTariffOrderStatusPresenterImpl::logCustomerError));

        // Runs independently of the customer stream, so the greeting and the contract texts may
        // arrive in either order.
        subscriptions.a(contractModel.getContractObservable()
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(this::onContractLoaded, ChangeTariffOrderStatusPresenterImpl::logContractError));
    }

    private void onCustomerLoaded(final Customer customer) {
        view.showGreeting(customer.getSalutation(), customer.getTitle(), customer.getLastName());
    }

    private static void logCustomerError(final Throwable throwable) {
        Timber.c(throwable, "Could not get customer data from CustomerModel");
    }

    /**
     * Shows the phone number of the newly fetched contract
     *
     * @param contract the fetched contract
     */
    private void onContractLoaded(final Contract contract) {
        String contractPhoneNumber = contract.getPhoneNumber();
        // Subtitle first, then the pages; both use the same phone number.
        view.showSubtitle(contractPhoneNumber);
        view.showTitle(contractPhoneNumber);
    }

    /***
     *  Log any error here
     * @param throwable possible exception here
     */
    private static void logContractError(final Throwable throwable) {
        Timber.c(throwable, "Could not get contract data from ContractModel");
    }
}
