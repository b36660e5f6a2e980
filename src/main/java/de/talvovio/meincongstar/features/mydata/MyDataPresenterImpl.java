/*
 * Presenter for the my-data screen. On attach it subscribes to the customer load on an io
 * scheduler and records whether the contact data is locked, which the view queries when a row is
 * clicked. It also starts the tariff-change flow with the current view as its target. Both
 * subscriptions are added to the inherited subscriptions collection.
 */
package de.talvovio.meincongstar.features.mydata;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.database.Customer;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MyDataPresenterImpl extends BasePresenter<MyDataView> implements MyDataPresenter {

    /**
     * Starts as true, so callers see a locked state until a customer arrives; a failed load only
     * logs and leaves it true.
     */
    private boolean contactDataLocked = true;

    private final CustomerModel customerModel;

    @Inject
    public MyDataPresenterImpl(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    @Override
    public void attach(MyDataView view) {
        super.attach(view);

        // Load the customer to find out whether the contact data is locked
        subscriptions.add(customerModel.getCustomer()
                .subscribeOn(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(this::setContactDataLocked, MyDataPresenterImpl::logCustomerLoadError));
    }

    private void setContactDataLocked(Customer customer){
        // Each emitted customer overwrites the flag, so the latest load wins.
        this.contactDataLocked = customer.isContactDataLocked();
    }

    private static void logCustomerLoadError(Throwable error){
        Timber.d(error, "Could not get customer data from CustomerModel");
    }

    @Override
    public boolean isContactDataLocked(){
        return contactDataLocked;
    }

    @Override
    public void startChangeTariffProcess() {
        // The returned subscription is tracked next to the customer load.
        subscriptions.add(new StartChangeTariffProcessTrigger(view).start());
    }

}
