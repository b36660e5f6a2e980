/*
 * Drives the booked-option detail screen from two models. A CustomerModel supplies the option by
 * id and refreshes customer data, and a CheckoutModel submits the cancellation. The refresh and
 * cancel actions first switch the view into its loading state. Every action then registers an Rx
 * chain on the inherited subscriptions, and private callbacks update the view with the results.
 * Each chain is handed Schedulers.io() and an AndroidSchedulers scheduler. The callbacks write to
 * view, so a view must be attached while they can still run.
 */
package de.talvovio.meincongstar.features.options.classic;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel;
import de.talvovio.meincongstar.shared.database.BookedOption;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookedOptionDetailPresenterImpl extends BasePresenter<BookedOptionDetailView> implements BookedOptionDetailPresenter {

    private final CustomerModel customerModel;
    private final CheckoutModel checkoutModel;

    public BookedOptionDetailPresenterImpl(CustomerModel customerModel, CheckoutModel checkoutModel) {
        this.customerModel = customerModel;
        this.checkoutModel = checkoutModel;
    }

    @Override
    public void loadOption(int optionId) {
        // no option id set, do nothing
        if (optionId == -1) {
            return;
        }

        // Uses populateView, which fills individual fields. refreshOption instead goes through
        // displayOption and hands the whole option to showDetails.
        subscriptions.a(customerModel.getBookedOption(optionId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .c(this::populateView));
    }

    @Override
    public void refreshOption(int optionId) {
        // no option id set, do nothing
        if (optionId == -1) {
            return;
        }

        // displayOption turns loading off again when it receives the option.
        view.setLoading(true);
        subscriptions.a(customerModel.getBookedOption(optionId)
                .f()
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .c(this::displayOption)
                .n());
    }

    @Override
    public void cancelOption(BookedOption bookedOption) {
        // disable view and show something is happening
        view.setLoading(true);
        view.setCancelInProgress(true);
        // Option ids are held as strings, so parseInt throws NumberFormatException for a
        // non-numeric id before any subscription starts. The int is captured for the error and
        // finish callbacks.
        final int optionId = Integer.parseInt(bookedOption.getOption().getId());

        subscriptions.a(checkoutModel.cancelOption(bookedOption)
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .b(success -> handleCheckoutResult(bookedOption, success))
                .b()
                .a(customerModel.refresh()
                        .a(AndroidSchedulers.a())
                        .b(throwable -> recoverFromCheckoutError(optionId, throwable)))
                .a(AndroidSchedulers.a())
                .f(() -> onCheckoutFinished(optionId)));
    }

    /**
     * success must be non-null because it is unboxed here. true shows the confirmation with the
     * option's name, and false shows the cancel-unavailable message instead.
     */
    private void handleCheckoutResult(BookedOption bookedOption, Boolean success) {
        if (success) {
            view.showConfirmation(bookedOption.getOption().getName());
        } else {
            view.showCancelUnavailable();
        }
    }

    /**
     * Shows the load error for this option, then hands a Completable back to the calling chain.
     */
    private Completable recoverFromCheckoutError(int optionId, Throwable throwable) {
        view.showLoadError(optionId);
        return Completable.a();
    }

    /**
     * Runs after every cancel flow, including successful ones, and resets the progress state.
     */
    private void onCheckoutFinished(int optionId) {
        view.setCancelInProgress(false);
        view.setLoading(false);
    }

    @Override
    public void confirmCancellation(int optionId) {
        // Sets both flags, in the reverse order from cancelOption. onCancelFailed clears only
        // loading, and onCancelFinished clears only the cancel-in-progress flag.
        view.setCancelInProgress(true);
        view.setLoading(true);
        subscriptions.a(customerModel.refresh()
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .a(throwable -> onCancelFailed(optionId, throwable),
                        () -> onCancelFinished(optionId)));
    }

    private void onCancelFailed(int optionId, Throwable throwable) {
        view.setLoading(false);
        view.showLoadError(optionId);
    }

    private void onCancelFinished(int optionId) {
        view.setCancelInProgress(false);
        view.showCancelError(optionId);
    }


    /**
     * Clears loading before showing the full details, so the progress state is gone when the
     * content appears.
     */
    private Observable displayOption(BookedOption bookedOption) {
        view.setLoading(false);
        view.showDetails(bookedOption);
        return Observable.c();
    }

    private void populateView(BookedOption bookedOption) {
        // status must be non-null, since its icon and name resource ids are read directly below.
        final Status status = bookedOption.getStatus();

        view.setOptionName(bookedOption.getOption().getName());
        view.setStatus(status.iconResId, status.nameResId);
        view.setCancelAllowed(bookedOption.isAllowCancel());
        view.setEarliestChangeDate(bookedOption.getEarliestChangeDate());

        // Only ACTIVE, TERMINATION_PLACED and ORDERED get extra content, and only the first two
        // also show the start date. Every other status is logged as an error and shows just the
        // name, status, cancel flag and earliest change date. This includes statuses
        // AllowedBookedOptionState accepts, such as BLOCK_REQUESTED.
        switch (status) {
            case ACTIVE:
                view.setStartDate(bookedOption.getStartDate());
                view.showInfoText(R.string.option_booked_info_text_active, null);
                break;

            case TERMINATION_PLACED:
                view.setStartDate(bookedOption.getStartDate());
                // Unlike the other cases, passes the requested end date along with 0 in place of a
                // string resource.
                view.showInfoText(0, bookedOption.getEndDateRequested());
                break;

            case ORDERED:
                view.showInfoText(R.string.option_booked_info_text_ordered, null);
                break;

            default:
                Timber.e("failed to show data for bookedOption: %s", bookedOption);
                break;
        }
    }
}
