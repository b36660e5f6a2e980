/*
 * Runs a password change for the change-password screen and shows the outcome on the view. attach
 * loads the customer to show the user name. changePassword sends the old and new passwords through
 * the model, then updates the password held by the biometrics helper, and only then reports
 * success. Errors that carry a ChangePasswordError code are sorted into new-password, technical,
 * persistent or old-password messages, a general error, or a generic message. inProgress is set
 * when a change starts and cleared when the chain succeeds or fails.
 */
package de.talvovio.meincongstar.features.changepassword;

import de.talvovio.meincongstar.features.biometrics.BiometricsHelper;
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordError;
import de.talvovio.meincongstar.features.changepassword.mars.ChangePasswordException;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.util.HotSubscriber;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ChangePasswordPresenterImpl extends BasePresenter<ChangePasswordView> implements ChangePasswordPresenter {

    private final ChangePasswordModel changePasswordModel;
    private final CustomerModel customerModel;
    private final BiometricsHelper biometricsHelper;
    /**
     * volatile makes each write visible to reads from other threads, so isChangingPassword sees
     * the latest state.
     */
    private volatile boolean inProgress = false;

    @Inject
    public ChangePasswordPresenterImpl(ChangePasswordModel changePasswordModel, CustomerModel customerModel, BiometricsHelper biometricsHelper) {
        this.changePasswordModel = changePasswordModel;
        this.customerModel = customerModel;
        this.biometricsHelper = biometricsHelper;
    }

    @Override
    public void attach(ChangePasswordView view) {
        super.attach(view);
        // Loading runs on an io thread and delivers on the main thread, because the subscriber
        // updates the view.
        subscriptions.add(
                customerModel.getCustomer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GetUserNameSubscriber())
        );
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // The flag and the submitting state are set before subscribing, so isChangingPassword
        // already returns true while the request is pending.
        inProgress = true;
        view.setSubmitting(true);
        // The server change runs on io and its result is observed on the main thread.
        // toCompletable drops the response body, and the biometrics update runs only after the
        // server call succeeds. A failure in either step skips the rest of the chain and goes to
        // onChangePasswordError. updatePassword itself is called while the chain is built, so
        // view.getActivity() is read at that moment.
        subscriptions.add(changePasswordModel
                .changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toCompletable()
                .andThen(biometricsHelper.updatePassword(view.getActivity(), newPassword))
                .subscribe(
                        () -> ChangePasswordPresenterImpl.this.onChangePasswordSuccess(),
                        throwable -> ChangePasswordPresenterImpl.this.onChangePasswordError(throwable)
                ));
    }

    /**
     * Clears the flag before updating the view, so isChangingPassword is already false when
     * showSuccess runs.
     */
    private void onChangePasswordSuccess() {
        inProgress = false;
        view.showSuccess();
        view.setProgressVisible(false);
    }

    private void onChangePasswordError(Throwable throwable) {
        inProgress = false;
        view.setSubmitting(false);
        view.setProgressVisible(false);

        // Codes are checked against the sets in a fixed order, and the first match wins. For
        // example, MULTIPLE_WRONG_PWD, if it is in PERSISTENT_ERRORS, shows the persistent message
        // and also clears the fields. CURRENT_PWD_INVALID reaches its own branch only if it is in
        // none of the three sets.
        if (throwable instanceof ChangePasswordException) {
            ChangePasswordException changePasswordException = (ChangePasswordException) throwable;
            final ChangePasswordError errorCode = changePasswordException.getError();
            final String errorText = changePasswordException.getErrorText();
            if (ChangePasswordError.NEW_PASSWORD_INVALID_CONDITIONS.contains(errorCode)) {
                view.showNewPasswordError(errorText);
            } else if (ChangePasswordError.TECHNICAL_ERRORS.contains(errorCode)) {
                view.showTechnicalError(errorText);
            } else if (ChangePasswordError.PERSISTENT_ERRORS.contains(errorCode)) {
                view.showPersistentError(errorText);
                if (errorCode == ChangePasswordError.MULTIPLE_WRONG_PWD) {
                    view.clearPasswordFields();
                }
            } else if (errorCode == ChangePasswordError.CURRENT_PWD_INVALID) {
                view.clearPasswordFields();
                view.showOldPasswordError(errorText);
            } else {
                view.setError(true, errorText);
            }
        } else {
            // Any other throwable lands here, such as a network failure, an error-body parse
            // failure, or the plain Throwable the model returns for an empty error text.
            Timber.d(throwable, "change password failed!");
            view.showGenericError();
        }
    }

    @Override
    public boolean isChangingPassword() {
        return inProgress;
    }

    /**
     * onNext receives an Object, so it casts the value to Customer before handling it.
     */
    private class GetUserNameSubscriber extends HotSubscriber {
        @Override
        public void onNext(Object value) {
            handleCustomer((Customer) value);
        }

        @Override
        public void onError(Throwable e) {
            Timber.d(e, "Couldn't get userName from customer model");
            view.showUserNameUnavailable();
        }

        /**
         * Shows the name only when both the customer and the user name are present and the name is
         * non-empty. A null customer, a null name or "" all lead to showUserNameUnavailable.
         */
        public void handleCustomer(Customer customer) {
            if (customer != null) {
                final String userName = customer.getUserName();
                if (userName != null && !userName.isEmpty()) {
                    view.showUserName(userName);
                    return;
                }
            }
            view.showUserNameUnavailable();
        }
    }
}
