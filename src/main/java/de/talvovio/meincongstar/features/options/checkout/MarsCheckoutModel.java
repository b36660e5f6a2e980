package de.talvovio.meincongstar.features.options.checkout;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.features.options.mars.OptionOrder;
import de.talvovio.meincongstar.features.options.mars.OrderOptionResponse;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.Option;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;
import de.talvovio.meincongstar.shared.database.Service;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.util.ListUtility;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;

/**
 * Keeps one selection per instance, so initial and changed choices live only as long as this
 * model.
 */
public class MarsCheckoutModel implements CheckoutModel {

    private final MarsService service;
    private final ProposeRatingModel proposeRatingModel;
    private final BookedOptionDao bookedOptionDao;
    private final AvailableOptionDao availableOptionDao;
    private final OptionGroupContentDao optionGroupContentDao;
    private final CustomerModel customerModel;

    private final OptionSelection selection;

    @Inject
    public MarsCheckoutModel(MarsService service,
                             ProposeRatingModel proposeRatingModel,
                             AvailableOptionDao availableOptionDao,
                             BookedOptionDao bookedOptionDao,
                             OptionGroupContentDao optionGroupContentDao,
                             CustomerModel customerModel) {
        this.service = service;
        this.proposeRatingModel = proposeRatingModel;
        this.bookedOptionDao = bookedOptionDao;
        this.availableOptionDao = availableOptionDao;
        this.optionGroupContentDao = optionGroupContentDao;
        this.customerModel = customerModel;
        selection = new OptionSelection();
    }

    @Override
    public void selectOption(Option option, OptionGroupType type) {
        selection.selectOption(type, option);
    }

    @Override
    public void updateOption(Option newOption, OptionGroupType type) {
        selection.putSelection(type, newOption);
    }

    @Override
    public void clearSelection() {
        selection.clearSelections();
    }

    public CheckoutData getCheckoutData() {
        Map<OptionGroupType, CheckoutEntry> entries = new HashMap<>();
        // Sum of the prices of the chosen available options; a null option or a null price adds
        // nothing.
        float expectedMonthlyIncrease = 0;

        // Only groups whose current option differs from their initial one reach the checkout.
        Map<OptionGroupType, Option> selectedOptions = selectedOptions();
        // Both lists are read blocking, so this method should not run on the main thread.
        List<BookedOption> bookedOptions = bookedOptionDao.listBlocking();
        List<AvailableOption> availableOptions = availableOptionDao.listBlocking();

        for (Map.Entry<OptionGroupType, Option> entry : selectedOptions.entrySet()) {
            final OptionGroupType groupType = entry.getKey();
            final CheckoutEntry checkoutEntry = buildEntry(entry, bookedOptions, availableOptions);

            entries.put(groupType, checkoutEntry);

            final AvailableOption availableOption = checkoutEntry.getAvailableOption();
            if (availableOption != null && availableOption.getPrice() != null) {
                expectedMonthlyIncrease += availableOption.getPrice();
            }
        }

        Service customerService = customerModel.getService();
        // Fails on a null service from the customer model.
        return new CheckoutData(customerService.getPresentation(), entries, expectedMonthlyIncrease, customerService.getProductInformationSheetUrl());
    }

    @Override
    public Observable<Map<OptionGroupType, Option>> observeSelection() {
        return selection.observeSelections();
    }

    private Map<OptionGroupType, Option> selectedOptions() {
        return selection.changedSelections();
    }

    @Override
    public Observable<Boolean> cancelOption(BookedOption bookedOption) {
        OptionOrder orderRequest = OptionOrder.builder()
                .oldOptionId(bookedOption.getId())
                .newOption(null)
                .build();

        return submitOrders(Observable.just(Collections.singletonList(orderRequest)));
    }

    @Override
    public Observable<Boolean> submitCheckout(CheckoutData checkoutData) {
        return submitOrders(buildOrderRequests(checkoutData));
    }

    private Observable<Boolean> submitOrders(Observable<List<OptionOrder>> optionOrderObs) {
        // Each list of orders goes to the order service, and each result is mapped to a success
        // flag.
        return optionOrderObs
                .c(service::orderOption)
                .c(this::handleOrderResult);
    }

    private Observable handleOrderResult(Result<OrderOptionResponse> orderResult) {
        // Transport errors and non-2xx responses both count as a failed order, not an error
        // signal.
        if (orderResult.isError() || !orderResult.response().isSuccessful()) {
            return Observable.just(false);
        } else {
            OrderOptionResponse orderOptionResponse = orderResult.response().body();
            if (orderOptionResponse == null) {
                return Observable.just(false);
            }

            // The rating reminder is updated only when the server reports success.
            if (orderOptionResponse.isSuccess()) {
                proposeRatingModel.updateReminderState();
            }

            return Observable.just(orderOptionResponse.isSuccess());
        }
    }

    private Observable<List<OptionOrder>> buildOrderRequests(CheckoutData checkoutData) {
        // Collects all entries into one list so that every change is sent in a single order
        // request.
        return Observable
                .from(checkoutData.getEntries().values())
                .e(MarsCheckoutModel::toOptionOrder)
                .p();
    }

    private static OptionOrder toOptionOrder(CheckoutEntry entry) {
        return new OptionOrder(entry.getOptionId(), entry.getReplacesId());
    }

    private CheckoutEntry buildEntry(Map.Entry<OptionGroupType, Option> entry,
                                     List<BookedOption> bookedOptions,
                                     List<AvailableOption> availableOptions) {
        OptionGroupType optionGroupType = entry.getKey();
        Option selectedOption = entry.getValue();

        // A group cleared to no option gets an entry that only removes the booked option of that
        // group.
        if (selectedOption == null) {
            return buildNullEntry(optionGroupContentDao.findByGroupType(optionGroupType), bookedOptions);
        }

        // The selected option must match exactly one available option; the entry then records
        // which booked option it replaces.
        return buildAvailableEntry(
                ListUtility.findSingle(
                        availableOptions,
                        availableOption -> matchesOption(selectedOption, availableOption)
                ),
                bookedOptions);
    }

    private static Boolean matchesOption(Option o, AvailableOption availableOption) {
        return availableOption.getOption().equals(o);
    }

    private CheckoutEntry buildNullEntry(OptionGroupContent groupContent, List<BookedOption> bookedOptions) {
        // The first booked option of the same group is the one being removed; with none, the entry
        // carries no dates or ids.
        BookedOption booked = ListUtility.findFirst(bookedOptions, b -> matchesGroup(groupContent, b));

        return new CheckoutEntry(null, groupContent.getGroupType(), null, groupContent.getNullOptionCheckoutText(),
                booked != null ? booked.getEarliestChangeDate() : null, groupContent.getNoOptionFootnotes(), null, null,
                null, booked != null ? booked.getId() : null, null);
    }

    private static Boolean matchesGroup(OptionGroupContent groupContent, BookedOption b) {
        return b.getOption().getGroupType().equals(groupContent.getGroupType());
    }

    private CheckoutEntry buildAvailableEntry(@NonNull AvailableOption availableOption, List<BookedOption> bookedOptions) {
        Option option = availableOption.getOption();

        // Every available option must reference its option; a missing one is treated as a fatal
        // data error.
        if (option == null) {
            throw new RuntimeException("FATAL ERROR: availableOption has no option reference");
        }

        BookedOption replacedOption = ListUtility.findSingle(
                bookedOptions,
                bookedOption -> matchesReplaces(availableOption, bookedOption));

        if (replacedOption != null)
        {
            // A replaced booking without an option would leave its name unknown, so it also fails
            // fast.
            if (replacedOption.getOption() == null) {
                throw new RuntimeException("FATAL ERROR: replacedOption has no option reference");
            }
        }

        return new CheckoutEntry(availableOption,
                option.getGroupType() != null ? option.getGroupType() : OptionGroupType.UNKNOWN, option.getName(),
                option.getCheckoutText(), replacedOption != null ? replacedOption.getEarliestChangeDate() : null,
                option.getFootnotes(), option.getContingentAmount(), option.getContingentUnit(),
                Integer.valueOf(availableOption.getOptionId()), availableOption.getReplaces(),
                replacedOption != null ? replacedOption.getOption().getName() : null);
    }

    private static Boolean matchesReplaces(AvailableOption availableOption, BookedOption bookedOption) {
        // Fails if a booked option has a null id.
        return bookedOption.getId().equals(availableOption.getReplaces());
    }

}
