/*
 * Holds the user's option choices for a contract and turns them into orders sent through
 * MarsService. Two forms run side by side. The database form keeps a baseline and a current option
 * per group in an OptionSelection and builds checkout entries from the blocking DAO lists. The
 * domain form keeps either one chosen offer, or the booked and selected option per group, and
 * republishes the differing groups through a BehaviorSubject on each change. Both forms send every
 * entry as an OptionOrder of new and old option id in one list, and a confirmed success updates
 * the rating reminder.
 */
package de.talvovio.meincongstar.features.options.checkout;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.features.contracts.ContractModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.CheckoutDataFactoryKt;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MarsCheckoutModel implements CheckoutModel {

    private final MarsService service;
    private final ProposeRatingModel proposeRatingModel;
    private final BookedOptionDao bookedOptionDao;
    private final AvailableOptionDao availableOptionDao;
    private final OptionGroupContentDao optionGroupContentDao;
    private final CustomerModel customerModel;
    private final ContractModel contractModel;

    /**
     * Database-form selection: a baseline and a current option per group, where only groups whose
     * current option differs from the baseline count as changed.
     */
    private final OptionSelection selection;
    /** The option chosen in the newer (domain) form, and its group; null after reset(). */
    private de.talvovio.meincongstar.shared.domain.AvailableOption chosenOption;
    private de.talvovio.meincongstar.features.main.mars.OptionGroupType chosenGroup;
    /** Booked and selected option of each group (setBookedOption/setSelectedOption), and the groups that differ. */
    private final Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option> bookedByGroup = new HashMap<>();
    private final Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option> selectedByGroup = new HashMap<>();
    /**
     * Seeded with an empty map, so subscribers and mixCheckoutData's getValue find a value before
     * the first publish.
     */
    private final BehaviorSubject<Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option>> checkoutItems =
            BehaviorSubject.create(Collections.emptyMap());

    @Inject
    public MarsCheckoutModel(MarsService service,
                             ProposeRatingModel proposeRatingModel,
                             AvailableOptionDao availableOptionDao,
                             BookedOptionDao bookedOptionDao,
                             OptionGroupContentDao optionGroupContentDao,
                             CustomerModel customerModel,
                             ContractModel contractModel) {
        this.service = service;
        this.proposeRatingModel = proposeRatingModel;
        this.bookedOptionDao = bookedOptionDao;
        this.availableOptionDao = availableOptionDao;
        this.optionGroupContentDao = optionGroupContentDao;
        this.customerModel = customerModel;
        this.contractModel = contractModel;
        // Created here rather than injected, so each model owns its own selection and starts with
        // no groups.
        selection = new OptionSelection();
    }

    @Override
    public void selectOption(Option option, OptionGroupType type) {
        // Sets the option as the group's baseline and its current choice, so right after this call
        // the group is not a change and nothing is emitted.
        selection.selectOption(type, option);
    }

    @Override
    public void updateOption(Option newOption, OptionGroupType type) {
        // Changes only the current choice and emits the changed selections; a group counts as
        // changed only if selectOption set its baseline earlier.
        selection.putSelection(type, newOption);
    }

    @Override
    public void clearSelection() {
        // Drops every current choice but keeps the baselines, so each group whose baseline was an
        // option now reports a change to null (a removal), while groups registered with null
        // report nothing.
        selection.clearSelections();
    }

    /**
     * Builds the database form's order. Each changed group becomes one entry, keyed by its domain
     * group type, and the charged prices of the chosen offers add up to the expected monthly
     * increase. For example, two groups changed to offers charging 5.0 and 2.5, plus a third group
     * cleared, give three entries and 7.5; the cleared group adds nothing. Both DAO lists are read
     * once per call with their blocking list methods.
     */
    public CheckoutData getCheckoutData() {
        Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, CheckoutEntry> entries = new HashMap<>();
        float expectedMonthlyIncrease = 0;

        Map<OptionGroupType, Option> selectedOptions = selectedOptions();
        List<BookedOption> bookedOptions = bookedOptionDao.listBlocking();
        List<AvailableOption> availableOptions = availableOptionDao.listBlocking();

        for (Map.Entry<OptionGroupType, Option> entry : selectedOptions.entrySet()) {
            final OptionGroupType groupType = entry.getKey();
            final CheckoutEntry checkoutEntry = buildEntry(entry, bookedOptions, availableOptions);

            entries.put(toGroupType(groupType), checkoutEntry);

            final de.talvovio.meincongstar.shared.domain.AvailableOption availableOption = checkoutEntry.getAvailableOption();
            // A cleared group has no offer, and an offer without a charged price adds nothing to
            // the sum.
            if (availableOption != null && availableOption.getChargedPrice() != null) {
                expectedMonthlyIncrease += availableOption.getChargedPrice();
            }
        }

        Service customerService = customerModel.getService();
        // The headline order entry is picked from these same entries by orderEntry; the product
        // sheet link and the presentation come from the customer's service.
        return new CheckoutData(orderEntry(entries), expectedMonthlyIncrease, customerService.getProductInformationSheetUrl(), customerService.getPresentation(), entries);
    }

    @Override
    public Observable<Map<OptionGroupType, Option>> observeSelection() {
        // Emits only after putSelection and clearSelections, never after selectOption;
        // subscription runs on the io scheduler.
        return selection.observeSelections();
    }

    private Map<OptionGroupType, Option> selectedOptions() {
        return selection.changedSelections();
    }

    @Override
    public Observable<Boolean> cancelOption(BookedOption bookedOption) {
        // A cancellation is an order that carries the booked option's id as the old id and no new
        // option.
        OptionOrder orderRequest = OptionOrder.builder()
                .oldOptionId(bookedOption.getId())
                .newOption(null)
                .build();

        // Wrapped in a one-element list because the service call takes a list of orders.
        return submitOrders(Observable.just(Collections.singletonList(orderRequest)));
    }

    @Override
    public Observable<Boolean> submitCheckout(CheckoutData checkoutData) {
        // Every entry of the data goes out as one list, so the whole checkout gets one true or
        // false rather than one per group.
        return submitOrders(buildOrderRequests(checkoutData));
    }

    private Observable<Boolean> submitOrders(Observable<List<OptionOrder>> optionOrderObs) {
        // Retrofit's Result carries transport failures as values rather than stream errors, so
        // they arrive here and become false instead of onError.
        return optionOrderObs
                .flatMap(service::orderOption)
                .flatMap(this::handleOrderResult);
    }

    private Observable<Boolean> handleOrderResult(Result<OrderOptionResponse> orderResult) {
        // isError is checked first because response() is null for an error Result; a non-2xx
        // status or an empty body also gives false, and only a body reporting success gives true.
        if (orderResult.isError() || !orderResult.response().isSuccessful()) {
            return Observable.just(false);
        } else {
            OrderOptionResponse orderOptionResponse = orderResult.response().body();
            if (orderOptionResponse == null) {
                return Observable.just(false);
            }

            if (orderOptionResponse.isSuccess()) {
                // The rating reminder is updated only after the server confirms success, before
                // the value is emitted.
                proposeRatingModel.updateReminderState();
            }

            return Observable.just(orderOptionResponse.isSuccess());
        }
    }

    /**
     * Turns each entry into its order and collects them into one list; the request order follows
     * the map's iteration order.
     */
    private Observable<List<OptionOrder>> buildOrderRequests(CheckoutData checkoutData) {
        return Observable
                .from(checkoutData.getEntriesByGroup().values())
                .map(MarsCheckoutModel::toOptionOrder)
                .toList();
    }

    private static OptionOrder toOptionOrder(CheckoutEntry entry) {
        // Only the two ids travel. A cleared group's entry has a null new id and the booked
        // option's id as its old id, so its order removes that option, as cancelOption does.
        return OptionOrder.builder().newOption(entry.getNewOptionId()).oldOptionId(entry.getOldOptionId()).build();
    }

    /**
     * A null selection means the group was cleared, so the entry is described from the group's
     * content and its booked option; otherwise the selected option is looked up among the
     * available offers.
     */
    private CheckoutEntry buildEntry(Map.Entry<OptionGroupType, Option> entry,
                                     List<BookedOption> bookedOptions,
                                     List<AvailableOption> availableOptions) {
        OptionGroupType optionGroupType = entry.getKey();
        Option selectedOption = entry.getValue();

        if (selectedOption == null) {
            return buildNullEntry(optionGroupContentDao.findByGroupType(optionGroupType), bookedOptions);
        }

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
        // The booked option of the same group, if there is one, supplies the earliest change date
        // and the old id to remove; without one, both stay null.
        BookedOption booked = ListUtility.findFirst(bookedOptions, b -> matchesGroup(groupContent, b));

        return new CheckoutEntry(null, toGroupType(groupContent.getGroupType()), groupContent.getNullOptionCheckoutText(),
                booked != null ? booked.getEarliestChangeDate() : null, toFootnotes(groupContent.getNoOptionFootnotes()), null, null,
                null, null, null, booked != null ? booked.getId() : null, null);
    }

    private static Boolean matchesGroup(OptionGroupContent groupContent, BookedOption b) {
        return b.getOption().getGroupType().equals(groupContent.getGroupType());
    }

    /**
     * Builds the entry for a newly chosen offer. The booked option it replaces is found by
     * matching the offer's replaces id against the booked ids, and that booked option supplies the
     * change date and old name. The replaces id itself is passed on as the old option id.
     */
    private CheckoutEntry buildAvailableEntry(@NonNull AvailableOption availableOption, List<BookedOption> bookedOptions) {
        Option option = availableOption.getOption();

        if (option == null) {
            // No entry can be built without the option's texts and group, so this stops with an
            // unchecked exception.
            throw new RuntimeException("FATAL ERROR: availableOption has no option reference");
        }

        BookedOption replacedOption = ListUtility.findSingle(
                bookedOptions,
                bookedOption -> matchesReplaces(availableOption, bookedOption));

        // A replaced booked option must carry its option, because its name is read below; an offer
        // that replaces nothing leaves the change date and the old name null.
        if (replacedOption != null)
        {
            if (replacedOption.getOption() == null) {
                throw new RuntimeException("FATAL ERROR: replacedOption has no option reference");
            }
        }

        // A missing group type falls back to UNKNOWN, so toGroupType gets no null from here.
        OptionGroupType groupType = option.getGroupType() != null ? option.getGroupType() : OptionGroupType.UNKNOWN;
        return new CheckoutEntry(toAvailableOption(availableOption, option, groupType), toGroupType(groupType),
                option.getCheckoutText(), replacedOption != null ? replacedOption.getEarliestChangeDate() : null,
                toFootnotes(option.getFootnotes()), option.getContingentAmount(), option.getContingentUnit(), option.getName(),
                Integer.valueOf(availableOption.getOptionId()), null, availableOption.getReplaces(),
                replacedOption != null ? replacedOption.getOption().getName() : null);
    }

    private static Boolean matchesReplaces(AvailableOption availableOption, BookedOption bookedOption) {
        // The equals is called on the booked id, so a null replaces id matches no booked option.
        return bookedOption.getId().equals(availableOption.getReplaces());
    }

    // ---------------------------------------------------------------------------------------------
    // The newer form: one option of the current contract (domain form), ordered through the v12 order call.

    /** The database form's entries in the domain form (the built CheckoutEntry/CheckoutData). */
    private static de.talvovio.meincongstar.features.main.mars.OptionGroupType toGroupType(OptionGroupType type) {
        // Maps by constant name, so valueOf throws IllegalArgumentException for a name the domain
        // enum lacks; null passes through as null.
        return type == null ? null : de.talvovio.meincongstar.features.main.mars.OptionGroupType.valueOf(type.name());
    }

    private static List<de.talvovio.meincongstar.shared.domain.Footnote> toFootnotes(List<de.talvovio.meincongstar.shared.database.Footnote> footnotes) {
        // Null stays null rather than becoming an empty list; otherwise each footnote's index,
        // title, description and option reference are copied in order.
        if (footnotes == null) {
            return null;
        }
        List<de.talvovio.meincongstar.shared.domain.Footnote> result = new ArrayList<>();
        for (de.talvovio.meincongstar.shared.database.Footnote f : footnotes) {
            result.add(new de.talvovio.meincongstar.shared.domain.Footnote(f.getIndexNumber(), f.getTitle(), f.getDescription(), f.getForOption()));
        }
        return result;
    }

    private static de.talvovio.meincongstar.shared.domain.AvailableOption toAvailableOption(AvailableOption a, Option o, OptionGroupType type) {
        // Fills only the fields the database form has and passes null for the rest; both prices
        // are widened to double when present.
        return new de.talvovio.meincongstar.shared.domain.AvailableOption(a.getOptionId(), o.getName(), toGroupType(type), null,
                o.getDisabled(), toFootnotes(o.getFootnotes()), o.getPromotionalOffer(), a.getReplaces(), null,
                a.getOriginalPrice() != null ? a.getOriginalPrice().doubleValue() : null,
                a.getPrice() != null ? a.getPrice().doubleValue() : null, null, null,
                o.getContingentAmount(), o.getContingentUnit(), a.getPriceUnit());
    }

    /** The order entry of the first changed group that books an option; a group only cleared orders "no option". */
    private static OptionOrderEntry orderEntry(Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, CheckoutEntry> entries) {
        // Keeps the first entry in iteration order, unless a later entry books an offer while the
        // kept one does not. So the first entry with an offer wins over removals. For example, a
        // removal in group A followed by a booking in group B picks B, while two bookings pick
        // whichever comes first.
        CheckoutEntry first = null;
        for (CheckoutEntry e : entries.values()) {
            if (first == null || (first.getAvailableOption() == null && e.getAvailableOption() != null)) {
                first = e;
            }
        }
        // With no entries, or an entry without a group, the type falls back to UNKNOWN.
        de.talvovio.meincongstar.features.main.mars.OptionGroupType type = first != null && first.getGroupType() != null
                ? first.getGroupType() : de.talvovio.meincongstar.features.main.mars.OptionGroupType.UNKNOWN;
        // A placeholder offer with empty id and name is used when no entry books an option, so the
        // order entry still has an option for pure removals or an empty order.
        de.talvovio.meincongstar.shared.domain.AvailableOption option = first != null && first.getAvailableOption() != null
                ? first.getAvailableOption()
                : new de.talvovio.meincongstar.shared.domain.AvailableOption("", "", type, null, false, null, false, null, null, null, null, null, null, null, null, null);
        return new OptionOrderEntry(option, type, first != null ? first.getMainContent() : null,
                first != null ? first.getEarliestChangeDate() : null, option.getFootnotes(),
                first != null ? first.getOldOptionInstanceId() : null, first != null ? first.getOldOptionId() : null,
                first != null ? first.getOldOptionName() : null);
    }

    @Override
    public void reset() {
        // Clears only the domain-form state, leaving the database-form selection as it was, and
        // publishes the now empty item map.
        chosenOption = null;
        chosenGroup = null;
        bookedByGroup.clear();
        selectedByGroup.clear();
        publishCheckoutItems();
    }

    @Override
    public void setBookedOption(de.talvovio.meincongstar.shared.domain.Option option,
                                de.talvovio.meincongstar.features.main.mars.OptionGroupType type) {
        // A null option is stored as "nothing booked" and compares equal to a null selection in
        // publishCheckoutItems.
        bookedByGroup.put(type, option);
        publishCheckoutItems();
    }

    @Override
    public void setSelectedOption(de.talvovio.meincongstar.shared.domain.Option option,
                                  de.talvovio.meincongstar.features.main.mars.OptionGroupType type) {
        // Each call republishes, even when the selection did not change.
        selectedByGroup.put(type, option);
        publishCheckoutItems();
    }

    @Override
    public Observable<Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option>> observeCheckoutItems() {
        return checkoutItems;
    }

    /**
     * Only groups with a selection are compared, so a group that is booked but never selected is
     * not listed. Objects.equals treats two nulls as equal: selecting null where nothing is booked
     * is no change, while null where an option is booked lists the group with a null value,
     * meaning a removal. For example, booked A with selected B gives {group: B}, and selecting A
     * again drops the group.
     */
    private void publishCheckoutItems() {
        Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option> items = new HashMap<>();
        for (Map.Entry<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option> e : selectedByGroup.entrySet()) {
            if (!Objects.equals(e.getValue(), bookedByGroup.get(e.getKey()))) {
                items.put(e.getKey(), e.getValue());
            }
        }
        checkoutItems.onNext(items);
    }

    @Override
    public void selectOption(de.talvovio.meincongstar.shared.domain.AvailableOption option,
                             de.talvovio.meincongstar.features.main.mars.OptionGroupType type) {
        // Only remembered here; nothing is published, and checkoutData uses this offer instead of
        // the mixer items until reset.
        chosenOption = option;
        chosenGroup = type;
    }

    @Override
    public CheckoutData checkoutData() {
        // The contract and the customer's service may be null; each use below checks for that.
        de.talvovio.meincongstar.shared.domain.Contract contract = contractModel.getCurrentContract();
        Service customerService = customerModel.getService();
        if (chosenOption == null) {
            return mixCheckoutData(contract, customerService);
        }
        // The factory builds the single-option order against the contract's booked options, and
        // its order entry is then copied into a checkout entry for the chosen group.
        CheckoutData data = CheckoutDataFactoryKt.createCheckoutData(chosenOption,
                contract != null ? contract.getBookedOptions() : Collections.emptyList(),
                customerService != null ? customerService.getProductInformationSheetUrl() : null);
        OptionOrderEntry e = data.getOptionOrderEntry();
        CheckoutEntry entry = new CheckoutEntry(chosenOption, chosenGroup, e.getBulletsHtml(), e.getEarliestChangeDate(),
                e.getFootnotes(), "0", null, chosenOption.getName(), Integer.valueOf(chosenOption.getId()),
                e.getOldOptionInstanceId(), e.getOldOptionId(), e.getOldOptionName());
        // The total comes from the factory, and entriesByGroup holds only the chosen group, so
        // order sends a one-element list.
        return new CheckoutData(e, data.getTotalPrice(), data.getPibLink(),
                customerService != null ? customerService.getPresentation() : null,
                Collections.singletonMap(chosenGroup, entry));
    }

    /**
     * The mixer's order (no single option chosen): one entry per group whose selected option differs from
     * its booked one (setBookedOption/setSelectedOption); a null selection removes the booked option.
     */
    private CheckoutData mixCheckoutData(de.talvovio.meincongstar.shared.domain.Contract contract, Service customerService) {
        Map<de.talvovio.meincongstar.features.main.mars.OptionGroupType, CheckoutEntry> entries = new HashMap<>();
        double total = 0;
        // Reads the last published items, so the entries match what observeCheckoutItems last
        // showed; offer and booked option are looked up in the contract by id and stay null when
        // the contract or the option is missing.
        for (Map.Entry<de.talvovio.meincongstar.features.main.mars.OptionGroupType, de.talvovio.meincongstar.shared.domain.Option> item : checkoutItems.getValue().entrySet()) {
            de.talvovio.meincongstar.shared.domain.Option selected = item.getValue();
            de.talvovio.meincongstar.shared.domain.Option old = bookedByGroup.get(item.getKey());
            de.talvovio.meincongstar.shared.domain.AvailableOption offer = contract == null || selected == null ? null
                    : ListUtility.findFirst(contract.getAvailableOptions(), o -> o.getId().equals(selected.getId()));
            de.talvovio.meincongstar.shared.domain.BookedOption booked = contract == null || old == null ? null
                    : ListUtility.findFirst(contract.getBookedOptions(), o -> o.getId().equals(old.getId()));
            // The booked option's instance id fills both old-id fields. A removal has no offer and
            // a null new id, so it adds nothing to the total.
            entries.put(item.getKey(), new CheckoutEntry(offer, item.getKey(), null, booked != null ? booked.getEarliestChangeDate() : null,
                    offer != null ? offer.getFootnotes() : null, selected != null ? selected.getContingentAmount() : null,
                    selected != null ? selected.getContingentUnit() : null, selected != null ? selected.getName() : null,
                    selected != null ? Integer.valueOf(selected.getId()) : null, booked != null ? booked.getInstanceId() : null,
                    booked != null ? booked.getInstanceId() : null, booked != null ? booked.getName() : null));
            // Only offers with a charged price add to the total; for example, offers charging 3.0
            // and 1.5 give 4.5.
            if (offer != null && offer.getChargedPrice() != null) {
                total += offer.getChargedPrice();
            }
        }
        return new CheckoutData(orderEntry(entries), total,
                customerService != null ? customerService.getProductInformationSheetUrl() : null,
                customerService != null ? customerService.getPresentation() : null, entries);
    }

    @Override
    public Observable<CheckoutResult> order(CheckoutData checkoutData) {
        // Sends the same requests as submitCheckout, but maps each answer to a CheckoutResult that
        // keeps the failure's code and message.
        return buildOrderRequests(checkoutData)
                .flatMap(service::orderOption)
                .map(this::toCheckoutResult);
    }

    private CheckoutResult toCheckoutResult(Result<OrderOptionResponse> orderResult) {
        // Because response() is null for an error Result, an error Result takes no code and its
        // message from the exception; otherwise the code and message come from the HTTP response,
        // including a 2xx answer with an empty body.
        if (orderResult.isError() || !orderResult.response().isSuccessful() || orderResult.response().body() == null) {
            Integer code = orderResult.isError() ? null : orderResult.response().code();
            String message = orderResult.isError() ? orderResult.error().getMessage() : orderResult.response().message();
            return new CheckoutResult(false, code, message);
        }
        // A body that reports no success gives false with neither code nor description.
        boolean success = orderResult.response().body().isSuccess();
        if (success) {
            proposeRatingModel.updateReminderState();
        }
        return new CheckoutResult(success, null, null);
    }

    @Override
    public Observable<CheckoutResult> cancelOption(de.talvovio.meincongstar.shared.domain.BookedOption bookedOption) {
        OptionOrder orderRequest = OptionOrder.builder()
                .oldOptionId(bookedOption.getId())
                .newOption(null)
                .build();
        // Unlike the database-form cancelOption, a failure here keeps its code and message instead
        // of collapsing to false.
        return Observable.just(Collections.singletonList(orderRequest))
                .flatMap(service::orderOption)
                .map(this::toCheckoutResult);
    }
}
