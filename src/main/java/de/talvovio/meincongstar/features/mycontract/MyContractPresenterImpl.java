/*
 * Fills the contract screen from CustomerModel. Attaching a view subscribes to the customer and to
 * the contract, with work on Schedulers.io() and results on the Android main thread. Each handler
 * treats a null value like an error: the customer number is shown as null, and the contract fields
 * are cleared. startChangeTariffProcess passes the view to StartChangeTariffProcessTrigger and
 * keeps its subscription with the others.
 */
package de.talvovio.meincongstar.features.mycontract;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.mydata.StartChangeTariffProcessTrigger;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.Customer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MyContractPresenterImpl extends BasePresenter<MyContractView> implements MyContractPresenter {

    /**
     * The only data source here; it supplies both the customer and the contract streams.
     */
    private final CustomerModel customerModel;

    public MyContractPresenterImpl(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    @Override
    public void attachView(MyContractView view) {
        // Base attach runs first because the handlers below write to the inherited view field.
        super.attachView(view);
        //customer
        subscriptions.add(
                customerModel.getCustomer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showCustomer,
                                this::logCustomerError
                        )
        );
        //contract
        subscriptions.add(
                customerModel.getContract()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showContract,
                                this::logContractError
                        )
        );
    }

    /**
     * Both a null customer and a load error end up showing a null customer number.
     */
    private void showCustomer(Customer customer) {
        if (customer != null) {
            view.showCustomerNumber(customer.getCustomerNo());
        } else {
            view.showCustomerNumber((String) null);
        }
    }

    /**
     * The number is cleared before logging, so the screen never keeps a stale value after a
     * failure.
     */
    private void logCustomerError(Throwable throwable) {
        view.showCustomerNumber((String) null);
        Timber.e(throwable, "Could not get customer data from CustomerModel");
    }

    /**
     * A non-null contract fills every field from its getters, passing nulls through as they are; a
     * null contract clears all contract fields in one call.
     */
    private void showContract(Contract contract) {
        if (contract != null) {
            view.showMsisdn(contract.getPhoneNumber());
            view.showContractNumber(contract.getContractNumber());
            view.showProductState(contract.getProductState());
            view.showStartDate(contract.getStartDateService());
            view.showEarliestEndDate(contract.getEarliestEndDate());
            view.showEndDate(contract.getEndDateRequested());
            view.showTerminationPeriod(contract.getTerminationPeriodString());
            view.showLastTerminationPeriodDate(contract.getLastTerminationPeriodDate());
            // Without a service the tariff name is shown as null instead of calling getName on
            // null.
            if (contract.getService() != null) {
                view.showTariffName(contract.getService().getName());
            } else {
                view.showTariffName((String) null);
            }
        } else {
            view.clearContractData();
        }
    }

    /**
     * Unlike a null contract, an error is logged first and then the contract fields are cleared.
     */
    private void logContractError(Throwable throwable) {
        Timber.e(throwable, "Could not get contract data from ContractModel");
        view.clearContractData();
    }

    @Override
    public void startChangeTariffProcess() {
        // The view doubles as the StartChangeTariffProcessView the trigger needs, and the returned
        // subscription is kept with the others.
        subscriptions.add(
                new StartChangeTariffProcessTrigger(view).start()
        );
    }
}
