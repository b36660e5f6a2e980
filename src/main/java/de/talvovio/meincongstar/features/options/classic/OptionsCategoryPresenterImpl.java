/*
 * Feeds one option category page. For a group type, it subscribes separately to the customer
 * model's booked and available options, keeps only bookable available options, and pushes each
 * list to the view as it arrives. Booking resets the checkout model's selection to the chosen
 * option and opens checkout with the resulting data. Both streams are added to the inherited
 * subscriptions, and the inner subscribers reach the current view through the outer instance.
 */
package de.talvovio.meincongstar.features.options.classic;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.Option;
import de.talvovio.meincongstar.shared.util.HotSubscriber;
import de.talvovio.meincongstar.shared.util.ListUtility;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OptionsCategoryPresenterImpl extends BasePresenter<OptionsCategoryView> implements OptionsCategoryPresenter {

    /**
     * Static and shared by every presenter, since the predicate holds only a static set and no
     * per-instance state.
     */
    private static final AllowedAvailableOptionState allowedOptionFilter = new AllowedAvailableOptionState();
    private final CheckoutModel checkoutModel;
    private final CustomerModel customerModel;

    public OptionsCategoryPresenterImpl(CheckoutModel checkoutModel, CustomerModel customerModel) {
        this.checkoutModel = checkoutModel;
        this.customerModel = customerModel;
    }

    @Override
    public void loadOptions(OptionGroupType type) {
        // Booked options reach the view unfiltered.
        subscriptions.add(customerModel.getBookedOptionsObservable(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetBookedOptionsSubscriber()));

        // The filter runs in the map step before the list reaches the view, so only CAN_ADD and
        // CAN_CHANGE options are shown.
        subscriptions.add(customerModel.getAvailableOptionsObservable(type)
                .subscribeOn(Schedulers.io())
                .map(new GetAvailableOptionsFilter())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetAvailableOptionsSubscriber()));
    }

    @Override
    public void bookOption(AvailableOption option) {
        final Option chosenOption = option.getOption();

        // Clearing first leaves the chosen option as the only selection in the checkout data.
        checkoutModel.clearSelection();
        checkoutModel.updateOption(chosenOption, chosenOption.getGroupType());

        view.showCheckout(checkoutModel.getCheckoutData());
    }

    private static class GetAvailableOptionsFilter implements Func1<List<AvailableOption>, List<AvailableOption>> {
        @Override
        public List<AvailableOption> call(List<AvailableOption> list) {
            return filterAllowed(list);
        }

        public List<AvailableOption> filterAllowed(List<AvailableOption> options) {
            // Copies the filtered result into a new ArrayList, so the list handed on is separate
            // and mutable.
            return new ArrayList<>(ListUtility.filter(options, allowedOptionFilter));
        }
    }

    private class GetAvailableOptionsSubscriber extends HotSubscriber<List<AvailableOption>> {
        @Override public void onNext(List<AvailableOption> availableOptions) {
            showAvailableOptions(availableOptions);
        }

        /**
         * Errors are only logged, and the view is not told about them.
         */
        @Override public void onError(Throwable error) {
            Timber.e("Couldn't get available options from model");
        }

        public void showAvailableOptions(List<AvailableOption> options) {
            OptionsCategoryPresenterImpl.this.view.showAvailableOptions(options);
        }
    }

    private class GetBookedOptionsSubscriber extends HotSubscriber<List<BookedOption>> {
        @Override public void onNext(List<BookedOption> bookedOptions) {
            showBookedOptions(bookedOptions);
        }

        @Override public void onError(Throwable error) {
            Timber.e("Couldn't get booked options from model");
        }

        public void showBookedOptions(List<BookedOption> options) {
            OptionsCategoryPresenterImpl.this.view.showBookedOptions(options);
        }
    }
}
