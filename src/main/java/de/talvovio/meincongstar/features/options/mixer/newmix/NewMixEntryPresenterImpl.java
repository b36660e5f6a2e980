/*
 * Presenter for one option-group row of a new tariff mix, fixed to one OptionGroupType at
 * construction. On attach it starts two RxJava streams. One turns checkout selections into a
 * NewMixEntryData and renders it on the main thread; the other applies the prepaid styling from
 * each non-null service update. Rendering picks one of four cases, based on whether this group has
 * a selection and which booked options exist, then calls a fixed sequence of NewMixEntry show
 * methods. Both streams are added to the inherited subscriptions and call into the inherited view.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.Option;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;
import de.talvovio.meincongstar.shared.database.Service;
import de.talvovio.meincongstar.shared.util.ListUtility;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NewMixEntryPresenterImpl extends BasePresenter<NewMixEntry> implements NewMixEntryPresenter {

    private final CustomerModel customerModel;
    private final OptionGroupType optionGroupType;

    private final CheckoutModel checkoutModel;

    public NewMixEntryPresenterImpl(@NonNull CustomerModel customerModel, CheckoutModel checkoutModel, @NonNull OptionGroupType optionGroupType) {
        this.customerModel = customerModel;
        this.optionGroupType = optionGroupType;
        this.checkoutModel = checkoutModel;
    }

    @Override
    public void attach(NewMixEntry view) {
        // super.attach runs before either subscription starts, because both subscriptions'
        // callbacks call into view.
        super.attach(view);
        loadNewMixData();
        loadServicePresentation();
    }

    private void loadNewMixData() {
        // Each selection map is turned into entry data after subscribing on the io scheduler and
        // rendered on the main thread. An error is only logged at debug level and ends this
        // stream.
        subscriptions.add(checkoutModel.observeSelection()
                .map(this::createEntryData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::render, NewMixEntryPresenterImpl::logLoadError));
    }

    private NewMixEntryData createEntryData(Map<OptionGroupType, Option> selectedOptions) {
        // containsKey, not a null check, decides the case. A key mapped to null still goes to
        // newDataWithOption and ends in renderDefaultState; an absent key goes to the
        // booked-options path.
        List<BookedOption> bookedOptions = customerModel.getBookedOptions(optionGroupType);
        if (selectedOptions.containsKey(optionGroupType)) {
            Option newMixOption = selectedOptions.get(optionGroupType);
            return newDataWithOption(bookedOptions, newMixOption);
        }
        return newDataWithoutOption(bookedOptions);
    }

    private static void logLoadError(Throwable throwable) {
        Timber.d(throwable, "get NewMixEntryData failed!");
    }

    private void render(NewMixEntryData newMixEntryData) {
        // Four cases. Selection with an available option goes to showAvailableOption; selection
        // without one goes to renderDefaultState. No selection and nothing booked goes to
        // showNoOption; no selection with booked options goes to renderBookedOption.
        view.showIcon();
        if (newMixEntryData.hasAvailableOption) {
            if (newMixEntryData.availableOption == null) {
                renderDefaultState(newMixEntryData);
            } else {
                showAvailableOption(newMixEntryData);
            }
        } else {
            if (newMixEntryData.bookedOptions.isEmpty()) {
                showNoOption();
            } else {
                renderBookedOption(newMixEntryData);
            }
        }
    }

    private void loadServicePresentation() {
        // Null services are filtered out so applyPresentation can read the presentation; errors
        // are logged at debug level.
        subscriptions.add(customerModel.getServiceObservable()
                .filter(NewMixEntryPresenterImpl::isServiceAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyPresentation, NewMixEntryPresenterImpl::logServiceError));
    }

    @NonNull
    private static Boolean isServiceAvailable(Service service) {
        return service != null;
    }

    private void applyPresentation(Service service) {
        view.setServicePresentation(service.getPresentation());
    }

    private static void logServiceError(Throwable throwable) {
        Timber.d(throwable, "could not get service data!");
    }

    @NonNull
    private NewMixEntryData newDataWithoutOption(List<BookedOption> bookedOptions) {
        return new NewMixEntryData(bookedOptions);
    }

    @NonNull
    private NewMixEntryData newDataWithOption(List<BookedOption> bookedOptions, Option newMixOption) {
        // If newMixOption is null, availableOption stays null, yet the two-argument constructor
        // still marks the data as having a selection.
        AvailableOption availableOption = newMixOption != null ? customerModel.getAvailableOption(newMixOption) : null;
        return new NewMixEntryData(bookedOptions, availableOption);
    }

    /**
     * For a TERMINATION_PLACED option the label shows only the unit and the status reads ordered.
     * The bubble shows its earliest change date, or, when ordered options exist, the first ordered
     * option's amount and unit with that date.
     */
    private void showTerminationPlaced(Collection<BookedOption> orderedOptions, BookedOption bookedOption) {
        view.showLabelWithUnit();
        view.showOrdered();
        if (orderedOptions.isEmpty()) {
            view.showChangeDate(bookedOption.getEarliestChangeDate());
        } else {
            view.showChangeBubble(orderedOptions.iterator().next().getOption().getContingentAmount(),
                    orderedOptions.iterator().next().getOption().getContingentUnit(),
                    bookedOption.getEarliestChangeDate());
        }
    }

    /**
     * renderBookedOption passes the termination-placed options here. With none, the order bubble
     * offers this option's own amount and unit. Otherwise the change bubble shows them with the
     * first termination-placed option's earliest change date.
     */
    private void showOrderedOption(Collection<BookedOption> orderedOptions, BookedOption bookedOption) {
        view.showLabel(bookedOption.getOption().getContingentAmount(), bookedOption.getOption().getContingentUnit());
        view.showOrdered();
        if (orderedOptions.isEmpty()) {
            view.showOrderBubble(bookedOption.getOption().getContingentAmount(), bookedOption.getOption().getContingentUnit());
        } else {
            BookedOption orderedOption = orderedOptions.iterator().next();
            view.showChangeBubble(bookedOption.getOption().getContingentAmount(), bookedOption.getOption().getContingentUnit(),
                    orderedOption.getEarliestChangeDate());
        }
    }

    private void renderDefaultState(NewMixEntryData newMixEntryData) {
        // Used when this group has a selection but no available option. DATA gets an empty price
        // text; other groups show their OptionGroupContent label. If the first booked option has a
        // null earliest change date, the content bubble is left untouched.
        OptionGroupContent optionGroupContent = customerModel.getOptionGroupContent(optionGroupType);
        view.showLabelWithUnit();
        view.showPriceText(optionGroupType == OptionGroupType.DATA ? "" : optionGroupContent.getLabel());
        if (newMixEntryData.bookedOptions.isEmpty()) {
            view.showOrderUnit();
        } else {
            BookedOption bookedOption = newMixEntryData.bookedOptions.get(0);
            if (bookedOption.getEarliestChangeDate() != null) {
                view.showChangeDate(bookedOption.getEarliestChangeDate());
            }
        }
    }

    private void renderBookedOption(NewMixEntryData newMixEntryData) {
        // The option to show is the first ordered option, then the first termination-placed one,
        // else bookedOptions.get(0). Example: for [A with another status, B TERMINATION_PLACED, C
        // ORDERED], C is picked and showOrderedOption gets [B], so the bubble shows C's amount
        // with B's earliest change date.
        Collection<BookedOption> orderedOptions = orderedOptions(newMixEntryData);
        Collection<BookedOption> terminationPlacedOptions = terminationPlacedOptions(newMixEntryData);

        BookedOption bookedOption;
        if (terminationPlacedOptions.isEmpty()) {
            bookedOption = orderedOptions.isEmpty() ? newMixEntryData.bookedOptions.get(0) : orderedOptions.iterator().next();
        } else {
            bookedOption = (orderedOptions.isEmpty() ?
                    terminationPlacedOptions.iterator() : orderedOptions.iterator()).next();
        }

        if (bookedOption.getStatus().equals(Status.ORDERED)) {
            showOrderedOption(terminationPlacedOptions, bookedOption);
        } else if (bookedOption.getStatus().equals(Status.TERMINATION_PLACED)) {
            showTerminationPlaced(orderedOptions, bookedOption);
        } else {
            // Any other status is shown as booked with its contingent and the no-change text.
            view.showLabel(bookedOption.getOption().getContingentAmount(), bookedOption.getOption().getContingentUnit());
            view.showBooked();
            view.showNoChange();
        }
    }

    private void showNoOption() {
        // Nothing selected and nothing booked: the row shows the bold booked status, the unit
        // label and the no-change text.
        view.showBooked();
        view.showLabelWithUnit();
        view.showNoChange();
    }

    private void showAvailableOption(NewMixEntryData newMixEntryData) {
        AvailableOption availableOption = newMixEntryData.availableOption;
        view.showLabel(availableOption.getOption().getContingentAmount(), availableOption.getOption().getContingentUnit());
        // The price reaches the view as a float through floatValue.
        view.showPrice(availableOption.getPrice().floatValue(), availableOption.getPriceUnit());
        // With no booked options the order bubble appears. Otherwise the change bubble appears
        // only if the first booked option has an earliest change date.
        if (newMixEntryData.bookedOptions.isEmpty()) {
            view.showOrderBubble(availableOption.getOption().getContingentAmount(), availableOption.getOption().getContingentUnit());
        } else {
            BookedOption bookedOption = newMixEntryData.bookedOptions.get(0);
            if (bookedOption.getEarliestChangeDate() != null) {
                view.showChangeBubble(availableOption.getOption().getContingentAmount(), availableOption.getOption().getContingentUnit(),
                        bookedOption.getEarliestChangeDate());
            }
        }
    }

    private static Boolean isTerminationPlaced(BookedOption option) {
        return option.getStatus() == Status.TERMINATION_PLACED;
    }

    /**
     * renderBookedOption uses the first element that the iterator of each filtered collection
     * returns.
     */
    private Collection<BookedOption> terminationPlacedOptions(NewMixEntryData newMixEntryData) {
        return ListUtility.filter(newMixEntryData.bookedOptions, NewMixEntryPresenterImpl::isTerminationPlaced);
    }

    private static Boolean isOrdered(BookedOption option) {
        return option.getStatus() == Status.ORDERED;
    }

    private Collection<BookedOption> orderedOptions(NewMixEntryData newMixEntryData) {
        return ListUtility.filter(newMixEntryData.bookedOptions, NewMixEntryPresenterImpl::isOrdered);
    }

    /**
     * Value passed from createEntryData to render. hasAvailableOption is true only through the
     * two-argument constructor, even when availableOption is null; bookedOptions comes as is from
     * customerModel.
     */
    private static class NewMixEntryData {

        private boolean hasAvailableOption = false;
        private List<BookedOption> bookedOptions;
        private AvailableOption availableOption;

        NewMixEntryData(List<BookedOption> bookedOptions) {
            this.bookedOptions = bookedOptions;
        }

        NewMixEntryData(List<BookedOption> bookingOptions, AvailableOption availableOption) {
            this.bookedOptions = bookingOptions;
            this.availableOption = availableOption;
            hasAvailableOption = true;
        }
    }
}
