/*
 * Shows the stored customer on the customer-data screen. When a view attaches, the presenter
 * subscribes to the customer model's customer stream on the IO scheduler and receives results on
 * the Android main thread. An inner subscriber pushes the name, address, both phones, email and
 * lock state to the view for every customer emitted. The subscription goes into the inherited
 * subscriptions collection, and errors are only logged.
 */
package de.talvovio.meincongstar.features.customerdata;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.util.HotSubscriber;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CustomerDataPresenterImpl extends BasePresenter<CustomerDataView> implements CustomerDataPresenter {

    private final CustomerModel customerModel;

    @Inject
    public CustomerDataPresenterImpl(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    @Override
    public void attach(CustomerDataView view) {
        // The subscription is made after super.attach and stays open, so every later customer
        // emission redraws the screen.
        super.attach(view);

        // load the customer in the background and deliver it on the main thread
        subscriptions.add(customerModel.getCustomerObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCustomerSubscriber()));
    }

    /**
     * As an inner class it reads the presenter's view field directly.
     */
    private class GetCustomerSubscriber extends HotSubscriber<Customer> {

        @Override
        public void onNext(Customer customer) {
            showCustomer(customer);
        }

        @Override
        public void onError(Throwable e) {
            // Under the Rx contract an error ends the stream, so after this call the view gets no
            // further updates from this subscription.
            Timber.e(e, "Could not get customer data from CustomerModel");
        }

        public void showCustomer(Customer customer) {
            view.showCustomerName(customer);
            view.showCustomerAddress(customer);
            view.showLandLine(customer.getLandLinePhone());
            view.showMobileNumber(customer.getMobilePhone());
            view.showEmail(customer.getEmail());
            view.showContactDataLocked(customer.isContactDataLocked());
        }
    }
}
