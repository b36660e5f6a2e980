/*
 * Builds the display model for the mixer screen's option bars and rebuilds it each time the
 * customer model's service observable emits. The init subscription calls updateBars on the main
 * thread, and updateBars makes one Bar per valid option group through createBar. createBar reads
 * two Options snapshots, one for non-turbo options and one for turbo options, and derives from
 * them the markers, bubbles, footnotes, the turbo section and the selected position. Every bar's
 * selectedMarker feeds one shared markerObserver, which turns selections into optionSelected
 * events, and onCleared ends the service subscription.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel
import de.talvovio.meincongstar.features.options.classic.AllowedAvailableOptionState
import de.talvovio.meincongstar.features.options.mars.OptionGroupType
import de.talvovio.meincongstar.features.options.mars.OptionHolder
import de.talvovio.meincongstar.features.main.mars.OptionStatusGroup
import de.talvovio.meincongstar.features.options.mars.OptionSubGroupType
import de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar
import de.talvovio.meincongstar.features.options.mixer.MixerBars.BarBubble
import de.talvovio.meincongstar.features.options.mixer.MixerBars.Footnote
import de.talvovio.meincongstar.features.options.mixer.MixerBars.Marker
import de.talvovio.meincongstar.features.options.mixer.MixerBars.Turbo
import de.talvovio.meincongstar.shared.database.AvailableOption
import de.talvovio.meincongstar.shared.database.BookedOption
import de.talvovio.meincongstar.shared.database.Option
import de.talvovio.meincongstar.shared.database.OptionGroupContent
import de.talvovio.meincongstar.shared.database.Service
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.shared.util.DateTimeUtils
import de.talvovio.meincongstar.shared.util.HtmlHelper
import de.talvovio.meincongstar.shared.util.StyledText
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The constructor's context is captured by the subscription lambda and reused for every string,
 * color and drawable lookup on each emission.
 */
class MixerBarsViewModel constructor(
    context: Context,
    private val customerModel: CustomerModel,
    private val checkoutModel: CheckoutModel
) : ViewModel() {

    /**
     * Holds the current MixerBars and stays null until the first service emission; each update
     * replaces the whole object rather than changing it in place.
     */
    val bars = BindableField<MixerBars>(null, true)

    /**
     * Kept so that onCleared can end the service subscription.
     */
    private val subscriptions = CompositeSubscription()

    init {
        // The work runs on io and results are delivered on the main thread, because updateBars
        // writes bars and calls observeForever, which LiveData allows only on the main thread.
        subscriptions.add(customerModel.getServiceObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateBars(context, it) })
    }

    override fun onCleared() {
        super.onCleared()
        // After this no further emissions reach updateBars.
        subscriptions.unsubscribe()
    }

    private fun updateBars(
        context: Context,
        service: Service
    ) {
        // Detaches the shared observer from the bars about to be replaced, so that markers on
        // stale bars stop producing optionSelected events.
        bars.value?.groupTypesToBars?.values?.forEach {
            it.selectedMarker.removeObserver(markerObserver)
        }

        // Only POST_PAID_MIXER maps to POST_PAID; every other presentation is treated as PRE_PAID.
        val contractType =
            if (service.presentation == ServicePresentation.POST_PAID_MIXER)
                ContractType.POST_PAID
            else
                ContractType.PRE_PAID

        val newBars = MixerBars(
            contractType = contractType,
        )

        // Each group type becomes a key in groupTypesToBars, so if a type appears twice, the later
        // bar overwrites the earlier one.
        val optionGroupTypes = customerModel.getValidOptionGroupTypes()

        for (optionGroupType in optionGroupTypes) {
            newBars.groupTypesToBars[optionGroupType] = createBar(
                context,
                contractType,
                optionGroupType
            )
        }

        // Observers are attached only after every bar is built and before the new model is
        // published.
        newBars.groupTypesToBars.values.forEach {
            it.selectedMarker.observeForever(markerObserver)
        }

        bars.value = newBars
    }

    /**
     * Marker index 0 is always the group marker, so the selected index is 1-based over the
     * options. When the turbo section is selected, the index comes from the turbo snapshot;
     * otherwise it comes from the non-turbo snapshot.
     */
    private fun createBar(
        context: Context,
        contractType: ContractType,
        optionGroupType: OptionGroupType
    ): Bar {
        // false keeps only non-turbo options; this snapshot drives the markers, the enabled state
        // and the default position.
        val options = Options(customerModel, optionGroupType, false)

        val fillColor = ContextCompat.getColor(
            context,
            MixerColors.colorFor(optionGroupType, contractType)
        )

        var label: CharSequence = groupLabel(context, optionGroupType)

        val unit = groupUnit(context, optionGroupType)
        // A unit is appended only when the resolved unit string is not empty; only TELEPHONY has a
        // unit resource of its own.
        if (unit.isNotEmpty()) {
            label = StyledText.formatHtml(context, R.string.mixer_label_and_unit, label, unit)
        }

        val turboOptions = Options(customerModel, optionGroupType, true)
        val turbo = createTurbo(context, contractType, optionGroupType, turboOptions)

        // isEnabled is judged on the non-turbo snapshot, but allOptionsAllowed reads its
        // unfiltered lists, so turbo options count as well.
        return Bar(
            optionGroupType = optionGroupType,
            isEnabled = allOptionsAllowed(options),
            markers = createMarkers(context, contractType, optionGroupType, options),
            selectedIndex = BindableField(
                // with turbo on, the position follows the booked turbo option
                if (turbo.selected.value == true)
                    mapPositionFromOptions(turboOptions)
                else
                    mapPositionFromOptions(options),
                true
            ),
            label = label,
            color = fillColor,
            turbo = turbo,
            thumbIcon = thumbDrawableFor(optionGroupType),
            progressBackground = backgroundDrawableFor(optionGroupType)
        )
    }

    /**
     * Any group other than the three listed falls back to the middle thumb, the same as SMS.
     */
    private fun thumbDrawableFor(optionGroupType: OptionGroupType): Int =
        when (optionGroupType) {
            OptionGroupType.TELEPHONY -> R.drawable.ic_mixer_up_thumb
            OptionGroupType.SMS -> R.drawable.ic_mixer_middle_thumb
            OptionGroupType.DATA -> R.drawable.ic_mixer_down_thumb
            else -> R.drawable.ic_mixer_middle_thumb
        }

    /**
     * As with the thumb, unlisted groups share the SMS middle background.
     */
    private fun backgroundDrawableFor(optionGroupType: OptionGroupType) =
        when (optionGroupType) {
            OptionGroupType.TELEPHONY -> R.drawable.ic_mixer_top_bg
            OptionGroupType.SMS -> R.drawable.ic_mixer_middle_bg
            OptionGroupType.DATA -> R.drawable.ic_mixer_bottom_bg
            else -> R.drawable.ic_mixer_middle_bg
        }

    /**
     * Returns the group marker at index 0, followed by one marker per filtered option in
     * filteredOptions order, so the marker at index i belongs to filteredOptions[i-1].
     */
    private fun createMarkers(
        context: Context,
        contractType: ContractType,
        optionGroupType: OptionGroupType,
        options: Options
    ): List<Marker> {
        // Throws if the customer model has no content for this group.
        val optionGroupContent = customerModel.getOptionGroupContent(optionGroupType)!!

        val groupMarker = createGroupMarker(
            context,
            contractType,
            optionGroupContent,
            options
        )

        val markers = ArrayList<Marker>().apply {
            add(0, groupMarker)
        }
        // From most left: the minimum marker
        // from left to right: all possible options: eg 0-20min, 0-50min, 0-100min, etc.

        options.filteredOptions.forEach { option ->
            markers.add(
                createOptionMarker(
                    context,
                    option,
                    contractType,
                    options
                )
            )
        }

        return markers
    }

    /**
     * A booked entry wins over an available entry for the same option; if neither list holds the
     * option, the result is null.
     */
    private fun findHolder(
        forOption: Option,
        bookedOptions: Collection<BookedOption>,
        availableOptions: Collection<AvailableOption>
    ): OptionHolder? {
        return bookedOptions.find { bookedOption ->
            bookedOption.option == forOption
        } ?: availableOptions.find { availableOptions ->
            availableOptions.option == forOption
        }
    }

    private fun createOptionMarker(
        context: Context,
        option: Option,
        contractType: ContractType,
        options: Options
    ): Marker {
        val optionGroupType = option.groupType

        val optionId = option.id

        // A missing contingent amount becomes "". The unit is used only for DATA, so for example
        // amount "5" with unit "GB" goes through mixer_marker_amount_and_unit, while TELEPHONY and
        // SMS markers show the bare amount.
        var amount = option.contingentAmount ?: ""
        val unit: String? = if (optionGroupType == OptionGroupType.DATA) {
            option.contingentUnit
        } else {
            null
        }

        if (!unit.isNullOrEmpty()) {
            amount = context.getString(R.string.mixer_marker_amount_and_unit, amount, unit)
        }

        var infoBubble: BarBubble? = null
        // The lookup uses the filtered lists, so it only finds bookings and offers with the same
        // turbo flag as this marker's snapshot.
        val status =
            findHolder(option, options.filteredBookedOptions, options.filteredAvailableOptions)

        // Booked options show no footnote; available or unknown options use the footnotes attached
        // to the option itself.
        val footnote = when (status) {
            is BookedOption -> {
                null
            }
            else -> {
                footnoteForOption(context, option)
            }
        }
        // Passing the option's id lets createBubble match this marker against an ordered booking.
        infoBubble = createBubble(
            context,
            optionGroupType,
            contractType,
            optionId,
            options
        )

        return Marker(
            optionGroupType = optionGroupType,
            showPrice = true,
            label = statusText(context, status)?.toString() ?: "",
            price = amount,
            infoBubble = infoBubble,
            footnote = footnote,
            optionId = optionId
        )
    }

    /**
     * Only bookings in the snapshot's turbo class count, and the first one not in a termination or
     * cancellation state wins. For example, with filteredOptions [A, B, C] and an active booking
     * of B, indexOf gives 1, so the position is 2.
     */
    private fun mapPositionFromOptions(options: Options): Int {
        // the stepper's position always matches the active turbo or the index of the fulfilled option
        // if the active option does not map to an option in the list, it will default to 0 (the default marker)

        val activeTurbo = options.filteredBookedOptions.filter {
            isNotTerminated(it)
        }.firstOrNull()

        return if (activeTurbo != null) {
            val position = options.filteredOptions.indexOf(activeTurbo.option) + 1
            position
        } else {
            0
        }
    }

    /**
     * Returns false when any option in the group is neither available nor the first booked option,
     * or is available but not bookable by allowedState. Passing that, it is true only if nothing
     * is booked or the first booking is ACTIVE and cancellable. Only the first booked option is
     * ever considered.
     */
    private fun allOptionsAllowed(options: Options): Boolean {
        val bookedOption = options.bookedOptions.firstOrNull()

        for (optionGroupOption in options.allOptions) {
            val availableOption =
                options.availableOptions.find { it.optionId == optionGroupOption.id }

            if (availableOption == null) {
                // if option is booked, that's fine, else
                if (optionGroupOption.id != bookedOption?.optionId) {
                    return false
                }
            } else {
                if (!allowedState.isBookable(availableOption)) {
                    return false
                }
            }
        }

        // With options bookable but an existing booking that is not ACTIVE, or not cancellable,
        // the bar is still disabled.
        return bookedOption == null || (bookedOption.status == Status.ACTIVE && bookedOption.allowCancel)
    }

    /**
     * Booked entries show an ordered or booked status text with no unit, available entries show
     * their price with the price unit, and anything else gives null.
     */
    private fun statusText(context: Context, optionHolder: OptionHolder?): CharSequence? {
        return when (optionHolder) {
            is BookedOption -> {
                priceText(
                    context,
                    context.getString(
                        if (optionHolder.status.group == OptionStatusGroup.ORDERED)
                            R.string.mixer_status_ordered
                        else
                            R.string.mixer_status_booked
                    ),
                    null
                )
            }
            is AvailableOption -> {
                priceText(
                    context,
                    context.getString(R.string.mixer_marker_price, optionHolder.price),
                    optionHolder.priceUnit
                )
            }
            else -> null
        }
    }

    /**
     * The group marker has no option id, fixed price "0" and the group's no-option footnotes.
     */
    private fun createGroupMarker(
        context: Context,
        contractType: ContractType,
        optionGroupContent: OptionGroupContent,
        options: Options
    ): Marker {
        var markerLabel: CharSequence = ""
        val showPrice: Boolean

        val optionGroupType = optionGroupContent.groupType

        val footnote = createFootnote(context, optionGroupContent.noOptionFootnotes)

        val labelText = optionGroupContent.label

        val splitByDash = labelText?.split("/")

        // The label is used only for non-DATA groups and only when it splits on "/" into exactly
        // two parts; "X / Y" becomes price "X" with unit "Y". In every other case the label stays
        // empty and showPrice is false.
        if (optionGroupContent.groupType != OptionGroupType.DATA && !labelText.isNullOrEmpty() && splitByDash?.size == 2) {
            markerLabel = priceText(context, splitByDash[0].trim(), splitByDash[1].trim())

            showPrice = true
        } else {
            showPrice = false
        }

        // A null option id makes createBubble treat this as the basic marker.
        val infoBubble =
            createBubble(context, optionGroupContent.groupType, contractType, null, options)

        return Marker(
            optionGroupType = optionGroupType,
            showPrice = showPrice,
            label = markerLabel.toString(),
            price = "0",
            infoBubble = infoBubble,
            footnote = footnote
        )
    }

    /**
     * Picks the format with unit only when priceUnit is non-empty.
     */
    private fun priceText(
        context: Context,
        price: String,
        priceUnit: String?
    ): CharSequence {
        return if (priceUnit.isNullOrEmpty())
            StyledText.formatHtml(context, R.string.mixer_bar_price, price)
        else
            StyledText.formatHtml(context, R.string.mixer_bar_price_and_unit, price, priceUnit)
    }

    /**
     * An empty Turbo is returned when the group has no turbo options. Otherwise the BASIC and
     * TURBO info texts are both required, and a missing one throws.
     */
    private fun createTurbo(
        context: Context,
        contractType: ContractType,
        optionGroupType: OptionGroupType,
        options: Options
    ): Turbo {
        if (options.filteredOptions.isEmpty()) {
            // there are no turbo options, no turbo display
            return Turbo()
        }
        val optionGroupBasicContent =
            customerModel.getInfoTextContent(
                optionGroupType,
                OptionSubGroupType.BASIC
            )!!
        val optionGroupTurboContent =
            customerModel.getInfoTextContent(
                optionGroupType,
                OptionSubGroupType.TURBO
            )!!

        // turbo content
        val labelBasic = HtmlHelper.fromHtml(optionGroupBasicContent.text, context)
        val labelTurbo = HtmlHelper.fromHtml(optionGroupTurboContent.text, context)
        // These markers come from the turbo snapshot but still start with the group marker at
        // index 0, like the main bar's markers.
        val markers = createMarkers(
            context,
            contractType,
            optionGroupType,
            options
        )
        // Reads the unfiltered booked list; isTurboActive applies the turbo check itself.
        val turboIsOn = hasTurboBooked(options.bookedOptions)
        val footnoteBasic = createFootnote(context, optionGroupBasicContent.footnotes)
        val footnoteTurbo = createFootnote(context, optionGroupTurboContent.footnotes)
        return Turbo(
            basicText = labelBasic,
            turboText = labelTurbo,
            basicFootnote = footnoteBasic,
            turboFootnote = footnoteTurbo,
            selected = BindableField(turboIsOn, true),
            markers = markers,
            logo = if (contractType == ContractType.PRE_PAID)
                R.drawable.ic_turbo_mixer_logo_prepaid
            else
                R.drawable.ic_turbo_mixer_logo_postpaid
        )
    }

    private fun hasTurboBooked(bookedOptions: List<BookedOption>): Boolean {
        return bookedOptions.any { isTurboActive(it) }
    }

    private fun groupLabel(context: Context, optionGroupType: OptionGroupType): String {
        return when (optionGroupType) {
            OptionGroupType.TELEPHONY -> context.getString(R.string.mixer_phone_calls_label)
            OptionGroupType.SMS -> context.getString(R.string.mixer_sms_label)
            OptionGroupType.DATA -> context.getString(R.string.mixer_data_label)
            else -> context.getString(R.string.empty)
        }
    }

    private fun groupUnit(context: Context, optionGroupType: OptionGroupType): String {
        return when (optionGroupType) {
            OptionGroupType.TELEPHONY -> context.getString(R.string.mixer_phone_calls_unit)
            OptionGroupType.SMS -> context.getString(R.string.empty)
            else -> context.getString(R.string.empty)
        }
    }

    /**
     * Null gives false; a CANCELLATION_PLACED turbo still counts as active here, unlike in
     * isNotTerminated.
     */
    private fun isTurboActive(bookedOption: BookedOption?) =
        bookedOption != null && bookedOption.option?.turbo == true && bookedOption.status != Status.TERMINATION_PLACED

    private fun isNotTerminated(bookedOption: BookedOption) =
        bookedOption.status != Status.TERMINATION_PLACED && bookedOption.status != Status.CANCELLATION_PLACED

    /**
     * The checks run in order: a pending termination or order, then a disabled bar, then the data
     * hint for the basic DATA marker, and otherwise no bubble. It reads the unfiltered booked
     * list, so turbo and non-turbo bookings both count.
     */
    private fun createBubble(
        context: Context,
        optionGroupType: OptionGroupType?,
        contractType: ContractType,
        optionId: String?,
        options: Options,
    ): BarBubble? {
        val bookedOptions = options.bookedOptions

        if (optionGroupType == null) {
            return null
        }

        // Group markers pass a null id, so they count as basic.
        val isBasicOption = optionId.isNullOrEmpty()

        val termination = bookedOptions.filter {
            it.status == Status.TERMINATION_PLACED
        }.firstOrNull()

        val order = bookedOptions.filter {
            it.status == Status.ORDERED
        }.firstOrNull()

        if (termination != null || order != null) {
            // The amount comes only from an order; with only a termination it is "0".
            val bookedOptionAmountValue = order?.option?.contingentAmount ?: "0"

            val bookedOptionId = order?.option?.id ?: null

            // The basic marker always shows the booked bubble here; an option marker shows it only
            // when its id equals the ordered option's id, so with only a termination it never
            // matches.
            if (isBasicOption || optionId == bookedOptionId) {
                // The enclosing check guarantees that one of the two is non-null, and a
                // termination takes precedence.
                return createBookedBubble(context, termination ?: order!!, bookedOptionAmountValue)
            }
        }

        // If there is nothing booked but the range of options does not allow more bookings
        // then we are in the state that we have a bunch of disabled bars
        // so we need to show a disabled bubble
        if (!allOptionsAllowed(options)) {
            return BarBubble(
                text = context.getText(R.string.mixer_info_bubble_bar_disabled)
            )
        } else if (isBasicOption && optionGroupType == OptionGroupType.DATA) {
            return createDataBubble(context, contractType)
        } else {
            return null
        }
    }

    /**
     * Without an earliest change date the order text shows amount and unit; with one, the
     * formatted date is added through the change text.
     */
    private fun createBookedBubble(
        context: Context,
        option: BookedOption,
        amount: String,
    ): BarBubble {
        // A booking without an option gives an empty unit.
        val unit = option.option?.contingentUnit ?: ""
        val changeDate = option.earliestChangeDate

        val changeString =
            if (changeDate == null) {
                StyledText.formatHtml(
                    context,
                    R.string.mixer_info_bubble_option_order,
                    amount,
                    unit
                )
            } else {
                StyledText.formatHtml(
                    context,
                    R.string.mixer_info_bubble_option_change,
                    amount,
                    unit,
                    DateTimeUtils.formatDate(changeDate)
                )
            }
        return BarBubble(
            text = changeString
        )
    }

    /**
     * The link text and link target are set only for PRE_PAID; for post-paid both stay null.
     */
    private fun createDataBubble(
        context: Context,
        contractType: ContractType,
    ): BarBubble {
        val mainText = context.getString(R.string.mixer_data_info_bubble_text)
        var sideText: String? = null
        var link: String? = null

        if (contractType == ContractType.PRE_PAID) {
            sideText = context.getString(R.string.mixer_data_info_bubble_link)
            link = context.getString(R.string.messaging_option_url)
        }

        return BarBubble(
            text = mainText,
            linkText = sideText,
            linkTarget = link
        )
    }

    private fun footnoteForOption(
        context: Context,
        option: Option,
    ): Footnote? {
        val footnotes = option.footnotes

        return createFootnote(context, footnotes)
    }

    /**
     * Returns a Footnote only when the list is non-null and every entry has both a title and a
     * description. An empty list passes the all check and yields a Footnote with an empty
     * description, while a null list yields null.
     */
    fun createFootnote(context: Context, footnotes: List<de.talvovio.meincongstar.shared.database.Footnote>?): Footnote? {
        return if (footnotes?.all { !it.title.isNullOrEmpty() && !it.description.isNullOrEmpty() } == true) {
            Footnote(
                title = context.getString(R.string.mixer_footnote_title),
                description = footnoteHtml(footnotes)
            )
        } else {
            null
        }
    }

    /**
     * Each entry becomes an h3 heading with its title, followed by its description inserted as is,
     * with nothing between entries.
     */
    private fun footnoteHtml(footnotes: List<de.talvovio.meincongstar.shared.database.Footnote>?): String {
        val stringBuilder = StringBuilder()
        val listOfFootnotes = footnotes ?: listOf<de.talvovio.meincongstar.shared.database.Footnote>()
        for (footnote in listOfFootnotes) {
            stringBuilder.append("<h3>")
            stringBuilder.append(footnote.title)
            stringBuilder.append("</h3>")
            stringBuilder.append(footnote.description)
        }
        return stringBuilder.toString()
    }

    /**
     * Shared by every bar's selectedMarker; a null marker or a marker without a group type throws.
     * Group markers forward a null option id.
     */
    private val markerObserver = Observer<Marker?> {
        optionSelected.setValue(
            OptionSelectedEvent(
                it!!.optionGroupType!!,
                it.optionId
            )
        )
    }

    /**
     * Receives one event per selection change from any bar's selectedMarker.
     */
    val optionSelected = LiveEvent<OptionSelectedEvent>()

    /**
     * Reads the group's options from the customer model once, at construction. The filtered lists
     * keep entries whose turbo flag equals filterForTurbo, so booked and available entries with no
     * option are dropped. A null options list throws.
     */
    class Options constructor(
        customerModel: CustomerModel,
        optionGroupType: OptionGroupType,
        filterForTurbo: Boolean,
    ) {
        val allOptions = customerModel.getOptions(optionGroupType)!!
        val bookedOptions = customerModel.getBookedOptions(optionGroupType)
        val availableOptions = customerModel.getAvailableOptions(optionGroupType)

        val filteredOptions = allOptions.filter { it.turbo == filterForTurbo }
        val filteredBookedOptions = bookedOptions.filter { it.option?.turbo == filterForTurbo }
        val filteredAvailableOptions = availableOptions.filter { it.option?.turbo == filterForTurbo }
    }

    companion object {
        /**
         * Shared by all instances and used only to decide whether an available option is bookable.
         */
        private val allowedState = AllowedAvailableOptionState()
    }
}
