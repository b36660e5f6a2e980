/*
 * Drives the contact-data screen. On attach it subscribes to the customer stream, pushes each
 * customer's address, phones and email to the view, and keeps that customer for later comparison.
 * On save, buildRequest compares the entered ContactData with the kept customer so only changed
 * parts are sent. A changed address can first go through AddressCheckModel, which either leads to
 * proposals on the view or lets the save go ahead. A finished update is tracked and followed by a
 * customer refresh, and failures show an error; attach has to come first because every path uses
 * the view.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import de.talvovio.meincongstar.features.addresscheck.AddressCheckModel;
import de.talvovio.meincongstar.features.addresscheck.AddressToCheck;
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal;
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress;
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest;
import de.talvovio.meincongstar.features.changecontactdata.mars.ContactData;
import de.talvovio.meincongstar.features.changecontactdata.mars.PhoneNumber;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.database.Phone;
import de.talvovio.meincongstar.shared.model.Address;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError;
import de.talvovio.meincongstar.shared.util.HotSubscriber;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ChangeContactDataPresenterImpl extends BasePresenter<ChangeContactDataView>
        implements ChangeContactDataPresenter {

    private final CustomerModel customerModel;
    private final ChangeContactDataModel changeContactDataModel;
    private final AddressCheckModel addressCheckModel;
    private final ViewAndEventTracking tracking;
    /**
     * Set by the customer subscription; buildRequest dereferences it, so saving before the first
     * customer arrives is refused.
     */
    private Customer customer;

    @Inject
    public ChangeContactDataPresenterImpl(CustomerModel customerModel,
                                          ChangeContactDataModel changeContactDataModel,
                                          AddressCheckModel addressCheckModel, ViewAndEventTracking tracking) {
        this.customerModel = customerModel;
        this.changeContactDataModel = changeContactDataModel;
        this.addressCheckModel = addressCheckModel;
        this.tracking = tracking;
    }

    @Override
    public void attach(ChangeContactDataView view) {
        super.attach(view);
        // The subscription joins the base presenter's subscriptions collection;
        // GetCustomerSubscriber is what later sets the customer field that saving depends on.
        subscriptions.add(customerModel.getCustomer()
                .subscribeOn(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new GetCustomerSubscriber()));
    }

    @Override
    public void refreshCustomer() {
        // Loading is switched on before the reload; onRefreshCompleted and onSaveError, passed
        // into the chain below, are the methods in this class that switch it off and report the
        // outcome.
        view.setLoading(true);
        customerModel.refreshCustomer()
                .subscribeOn(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(this::onSaveError, this::onRefreshCompleted);
    }

    @Override
    public void saveContactData(ContactData cd, boolean checkAddress) {
        // Without a customer there is nothing to diff against, so the save is refused with the
        // general save error instead of failing inside buildRequest.
        if (customer == null) {
            view.showSaveError();
            return;
        }
        // Build the update request
        ChangeContactDataRequest request = buildRequest(cd);

        // An unchanged form never reaches the network; the view gets status 0 instead.
        if (request.containsChanges()) {
            // Address has changed and should be checked before saving
            if (request.getAddress() != null && checkAddress) {
                AddressToCheck addressToCheck = new AddressToCheck(cd);
                view.setLoading(true);
                addressCheckModel.checkAddress(addressToCheck,
                        (address, proposals, error) -> onAddressChecked(addressToCheck, request, address, proposals, error));
            } else {
                // Save changes
                submitChanges(request);
            }
        } else {
            // Nothing to change
            view.showSaveStatus(0);
        }
    }

    /**
     * Shows proposals only when the check returned no validated address and no error; both a
     * validated address and an error fall through to saving the original request. Example: null
     * address, null error and two proposals shows those two proposals and saves nothing.
     */
    private Unit onAddressChecked(AddressToCheck addressToCheck, ChangeContactDataRequest request, Address validatedAddress, List<AddressProposal> proposals, Throwable throwable) {
        view.setLoading(false);
        if (validatedAddress == null && throwable == null) {
            // Show proposals
            view.showAddressProposals(addressToCheck, proposals);
        } else {
            // Just save changes
            submitChanges(request);
        }

        // Returning Unit makes this method fit the three-argument callback that checkAddress
        // takes.
        return Unit.INSTANCE;
    }

    private void submitChanges(ChangeContactDataRequest request) {
        view.setLoading(true);
        // The request is checked again here, so an empty request stops loading and reports status
        // 0 without any update call.
        if (request.containsChanges()) {
            changeContactDataModel.updateContactData(request)
                    .subscribeOn(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b()
                    .b(new GetUpdateContactData());
        } else {
            view.setLoading(false);
            view.showSaveStatus(0);
        }
    }

    /**
     * Called when the customer refresh completed
     */
    private void onRefreshCompleted() {
        view.setLoading(false);
        view.showSaveStatus(-1);
    }

    /**
     * Called when the customer refresh failed
     *
     * @param throwable the reason of the error
     */
    private void onSaveError(Throwable throwable) {
        view.setLoading(false);
        view.showSaveError();
    }

    /**
     * Compares current user data and new user data. Checks every field against the current user
     * data and only adds those values to the request if they have changed.
     *
     * @return a {@link ChangeContactDataRequest} containing everything that was changed.
     */
    private ChangeContactDataRequest buildRequest(ContactData contactData) {
        String street = contactData.getStreet();
        String houseNumber = contactData.getHouseNumber();
        String zip = contactData.getZip();
        String city = contactData.getCity();
        String landLineAreaCode = contactData.getLandLineAreaCode();
        String landLineLineNumber = contactData.getLandLineLineNumber();
        String mobileAreaCode = contactData.getMobileAreaCode();
        String mobileLineNumber = contactData.getMobileLineNumber();
        String emailAddress = contactData.getEmailAddress();

        boolean validated = contactData.getAddressValidated();

        // Both addresses get the same validated flag, so that flag alone can never make them
        // differ; only street, house number, zip or city can.
        ValidatedAddress currentAddress = new ValidatedAddress(customer.getStreet(), customer.getHouseNumber(), customer.getZip(), customer.getCity(), validated);
        ValidatedAddress newAddress = new ValidatedAddress(street, houseNumber, zip, city, validated);

        // Email
        String currentMail = customer.getEmail() == null ? "" : customer.getEmail();

        // Landline number
        Phone landLine = customer.getLandLinePhone();
        // A customer without a landline is compared as empty area code and line number, so blank
        // input fields count as unchanged rather than as a new number. The mobile number below
        // follows the same rule.
        PhoneNumber currentLandLine = landLine == null ? new PhoneNumber("", "") : new PhoneNumber(landLine.getAreaCode(), landLine.getLineNumber());
        PhoneNumber newLandLine = new PhoneNumber(landLineAreaCode, landLineLineNumber);

        // Mobile number
        Phone mobile = customer.getMobilePhone();
        PhoneNumber currentMobile = mobile == null ? new PhoneNumber("", "") : new PhoneNumber(mobile.getAreaCode(), mobile.getLineNumber());
        PhoneNumber newMobile = new PhoneNumber(mobileAreaCode, mobileLineNumber);

        // Each part is null when it equals the current value and carries the new value otherwise.
        // Example: only the email differs, so address, landline and mobile are null and only
        // emailAddress is set.
        ChangeContactDataRequest request = new ChangeContactDataRequest(
                newAddress.equals(currentAddress) ? null : newAddress,
                newLandLine.equals(currentLandLine) ? null : newLandLine,
                newMobile.equals(currentMobile) ? null : newMobile,
                emailAddress.equals(currentMail) ? null : emailAddress
        );
        return request;
    }

    private class GetUpdateContactData implements Completable.CompletableSubscriber {
        @Override
        public void onCompleted() {
            tracking.trackEventWithValue(TrackedEvents.tapSaveUserDataDetails, true);
            // Success is tracked with true and the customer is reloaded; refreshCustomer turns
            // loading on again, so the spinner stays up until that reload ends.
            refreshCustomer();
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "Could not update contact data!");
            tracking.trackEventWithValue(TrackedEvents.tapSaveUserDataDetails, false);
            view.setLoading(false);
            // Only an InputValidationError passes its message on; any other failure calls
            // showInputError with null.
            String errorMessage = null;
            if (e instanceof InputValidationError) {
                errorMessage = e.getMessage();
            }
            view.showInputError(errorMessage);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
        }
    }

    /**
     * Each emitted customer updates every part of the view and replaces the stored customer.
     */
    private class GetCustomerSubscriber extends HotSubscriber<Customer> {
        @Override
        public void onNext(Customer customer) {
            showCustomer(customer);
        }

        @Override
        public void onError(Throwable e) {
            // A failed stream is only logged; the stored customer stays as it was, which is still
            // null if none arrived, so saves keep being refused.
            Timber.e(e, "Get customer data from customerModel failed");
        }

        public void showCustomer(Customer customer) {
            view.showCustomer(customer);
            view.showAddress(customer.getStreet(), customer.getHouseNumber(), customer.getZip(), customer.getCity());
            view.showLandLinePhone(customer.getLandLinePhone());
            view.showMobilePhone(customer.getMobilePhone());
            view.showEmail(customer.getEmail());
            // The customer is stored after the view has been filled, so the saved reference and
            // the values on screen come from the same emission.
            ChangeContactDataPresenterImpl.this.customer = customer;
        }
    }
}
