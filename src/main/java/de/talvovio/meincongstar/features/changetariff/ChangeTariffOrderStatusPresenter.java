/*
 * Fills the tariff-change status view with the customer's name and the contract's phone number.
 * attachView first stores the view and then subscribes to the customer and contract streams of the
 * two models. Each stream is given Schedulers.io() and then the Android main-thread scheduler
 * before the handlers are attached. The two streams are independent, so the name and the number
 * may arrive in either order. Errors are only logged through Timber, and each Subscription is
 * added to the inherited subscriptions collection.
 */
package de.talvovio.meincongstar.features.changetariff;

import de.talvovio.meincongstar.features.contracts.ContractModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.Presenter;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.Customer;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ChangeTariffOrderStatusPresenter extends BasePresenter<ChangeTariffStateView> implements Presenter<ChangeTariffStateView> {

    private final CustomerModel customerModel;
    private final ContractModel contractModel;

    @Inject
    public ChangeTariffOrderStatusPresenter(CustomerModel customerModel, ContractModel contractModel) {
        this.customerModel = customerModel;
        this.contractModel = contractModel;
    }

    /**
     * Runs for each customer emitted and passes salutation, title and last name to the view.
     */
    private void showCustomer(Customer customer) {
        view.showCustomerName(customer.getSalutation(), customer.getTitle(), customer.getLastName());
    }

    /**
     * The same phone number goes to the view twice: once to store it and once to display it.
     */
    private void showContract(Contract contract) {
        String phoneNumber = contract.getPhoneNumber();

        view.setPhoneNumber(phoneNumber);
        view.showPhoneNumber(phoneNumber);
    }

    public void attachView(ChangeTariffStateView view) {
        // The view is set before subscribing so that it is present when the handlers run.
        super.setView(view);

        // A failure here does not stop the contract subscription below, because each stream has
        // its own error handler.
        Subscription customerData =
                customerModel.getCustomer()
                        .l0(Schedulers.io())
                        .L(AndroidSchedulers.mainThread())
                        .k0(this::showCustomer, e -> Timber.n(e, "Could not get customer data from CustomerModel"));
        subscriptions.a(customerData);

        // Subscribed the same way as the customer stream, with results passed to showContract.
        Subscription contractData =
                contractModel.getContract()
                        .l0(Schedulers.io())
                        .L(AndroidSchedulers.mainThread())
                        .k0(this::showContract, e -> Timber.n(e, "Could not get contract data from ContractModel"));
        subscriptions.a(contractData);
    }
}
