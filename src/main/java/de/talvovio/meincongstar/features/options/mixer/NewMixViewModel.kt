/*
 * Turns the checkout selections and the current contract into one display item for each of the
 * telephony, SMS and data groups. Each item carries an icon, a contingent label, an info-bubble
 * text, a styled price or status, and a color. Whenever the checkout map or the contract emits,
 * the shared entry stream pushes a new pair into one LiveData. Three mapped properties then
 * rebuild their items through createEntry, which finds the group and calls buildItem. buildItem
 * picks the option to describe, then gets its texts from buildInfoText, buildPriceText and
 * styledPrice. hasCheckoutItems reads the same stream separately, after a short delay.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.domain.Option
import de.talvovio.meincongstar.shared.domain.OptionGroup
import de.talvovio.meincongstar.shared.util.StyledText
import de.talvovio.meincongstar.shared.util.RXLiveData
import de.talvovio.meincongstar.shared.util.shared
import de.talvovio.meincongstar.shared.util.asLiveData
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NewMixViewModel(
        context: Context,
        contractModel: ContractModel,
        checkoutModel: CheckoutModel
) {

    private val context: Context = context
    /**
     * Every string, color and styled text below is resolved through these two fields, so items
     * always use the current configuration of the context passed in.
     */
    private val resources: Resources = context.resources

    /**
     * Emits only after both sources have emitted once, and then again on each emission of either
     * source. Subscription work runs on the io scheduler and values arrive on the main thread.
     * Errors are logged before they are passed on.
     */
    private val entryData: Observable<
            Pair<Map<OptionGroupType, @JvmSuppressWildcards Option?>, Contract>> =
            Observable.combineLatest(checkoutModel.observeCheckoutItems(), contractModel.getCurrentContractObservable()) { f, l ->
                        f to l
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::logError)
                    .shared()

    /**
     * The three entry properties all map this one LiveData, so each emission rebuilds telephony,
     * SMS and data from the same pair.
     */
    private val entryLiveData: RXLiveData<
            Pair<Map<OptionGroupType, @JvmSuppressWildcards Option?>, Contract>> =
            entryData.asLiveData(true)

    /**
     * createEntry throws IllegalStateException when the contract has no option group of the
     * requested type, so the contract must contain all three groups.
     */
    val telephonyEntry =
            entryLiveData.map { (checkoutItems, contract) ->
                createEntry(OptionGroupType.TELEPHONY, checkoutItems, contract)
            }

    val smsEntry =
            entryLiveData.map { (checkoutItems, contract) ->
                createEntry(OptionGroupType.SMS, checkoutItems, contract)
            }

    val dataEntry =
            entryLiveData.map { (checkoutItems, contract) ->
                createEntry(OptionGroupType.DATA, checkoutItems, contract)
            }

    /**
     * Subscribes to entryData again, with every pair delayed by 100 ms. The value is true as soon
     * as the checkout map has any key, even a key mapped to null.
     */
    val hasCheckoutItems =
            entryData.delay(100, TimeUnit.MILLISECONDS).asLiveData(true).map { it.first.isNotEmpty() }

    /** Whether the new mix differs from the booked one (there are checkout items), which MixerFragment shows. */
    fun isActive() = hasCheckoutItems

    /**
     * When isBookingOrChange is true, the item describes availableOption, which may be null.
     * Otherwise it describes the group's first ACTIVE or ORDERED booked option. Group types other
     * than the three handled here throw IllegalArgumentException.
     */
    private fun buildItem(
            isPrepaid: Boolean,
            group: OptionGroup,
            isBookingOrChange: Boolean = false,
            availableOption: AvailableOption? = null
    ): MixItem {
        val type = group.groupType

        // determine if the group will have a booking or the booking will be updated
        val targetOption: Option? =
                if (isBookingOrChange) {
                    availableOption
                } else {
                    findActiveOption(group)
                }

        // prepare amount and units
        val contingentAmount =
                targetOption?.contingentAmount ?: resources.getString(R.string.null_string)

        // With no target option, the amount falls back to the null_string resource and the unit to
        // the group's default unit. A target without its own unit also gets the default unit.
        val contingentUnit = targetOption?.contingentUnit ?: defaultUnit(type)

        // build text
        val contingent =
                resources.getString(R.string.current_mix_label, contingentAmount, contingentUnit)

        // The bubble text ignores the target option and depends only on the booking flag, the
        // group's booked statuses and the pending option's change date.
        val bubbleText = buildInfoText(isBookingOrChange, group, contingentAmount, contingentUnit)

        // The price always comes from availableOption, so it is null on the non-booking path. That
        // path never needs a price, because buildPriceText returns a status string there.
        val summaryText =
                buildPriceText(
                        availableOption?.chargedPrice?.toFloat(),
                        availableOption?.priceUnit,
                        isBookingOrChange,
                        group,
                        targetOption
                )

        // get icon
        return when (type) {
            OptionGroupType.TELEPHONY -> {
                val icon =
                        if (isPrepaid) {
                            R.drawable.ic_phone_prepaid
                        } else {
                            R.drawable.ic_phone_postpaid
                        }

                val color =
                        if (isPrepaid) {
                            R.color.mixer_prepaid_phone_calls
                        } else {
                            R.color.mixer_postpaid_phone_calls
                        }

                // The same color resource tints the price span and is stored in the item, so icon,
                // price and color stay consistent per group and contract kind.
                MixItem(icon, contingent, bubbleText, styledPrice(summaryText, color), color)
            }

            OptionGroupType.SMS -> {
                val icon =
                        if (isPrepaid) {
                            R.drawable.ic_sms_prepaid
                        } else {
                            R.drawable.ic_sms_postpaid
                        }

                val color =
                        if (isPrepaid) {
                            R.color.mixer_prepaid_sms
                        } else {
                            R.color.mixer_postpaid_sms
                        }

                MixItem(icon, contingent, bubbleText, styledPrice(summaryText, color), color)
            }

            OptionGroupType.DATA -> {
                val icon =
                        if (isPrepaid) {
                            R.drawable.ic_surf_prepaid
                        } else {
                            R.drawable.ic_surf_postpaid
                        }

                val color =
                        if (isPrepaid) {
                            R.color.mixer_prepaid_data
                        } else {
                            R.color.mixer_postpaid_data
                        }

                MixItem(icon, contingent, bubbleText, styledPrice(summaryText, color), color)
            }

            else -> throw IllegalArgumentException("Unknown option group type $type")
        }
    }

    /**
     * Throws for any type other than telephony, SMS or data, like buildItem does.
     */
    private fun defaultUnit(type: OptionGroupType) =
            resources.getString(
                    when (type) {
                        OptionGroupType.TELEPHONY -> R.string.mixer_phone_default_unit
                        OptionGroupType.SMS -> R.string.mixer_sms_default_unit
                        OptionGroupType.DATA -> R.string.mixer_data_default_unit
                        else ->
                                throw IllegalArgumentException(
                                        "Option type $type is not supported in current mix!"
                                )
                    }
            )

    /**
     * Checks booked options in list order and returns the first that is ACTIVE or ORDERED, or null
     * if none is.
     */
    private fun findActiveOption(group: OptionGroup): BookedOption? =
            group.bookedOptions.firstOrNull {
                listOf(
                                Status.ACTIVE,
                                Status.ORDERED
                        )
                        .contains(it.status)
            }

    /**
     * Unlike findActiveOption, this skips ORDERED and accepts the two placed states. Its
     * earliestChangeDate decides which bubble text buildInfoText shows.
     */
    private fun findPendingOption(group: OptionGroup): BookedOption? =
            group.bookedOptions.firstOrNull {
                listOf(
                                Status.ACTIVE,
                                Status.TERMINATION_PLACED,
                                Status.CANCELLATION_PLACED
                        )
                        .contains(it.status)
            }

    private fun buildPriceText(
            availablePrice: Float?,
            availablePriceUnit: String?,
            isBooking: Boolean,
            group: OptionGroup,
            targetOption: Option?
    ): String? {
        val type = group.groupType

        // The first matching branch wins. Not booking gives a status string. Booking with no
        // target gives "" for data or the group's content label otherwise. Booking with a target
        // needs both price and unit, for example 4.99f with its unit formatted through
        // mixer_price_and_unit. If either is missing, the result is null.
        return when {

            // booking option already booked - summary is a status
            !isBooking -> {
                resources.getString(
                        when {
                            // show status for pending/early change/termination
                            hasPendingChanges(group) -> R.string.mixer_status_ordered

                            // show status for active cases
                            else -> R.string.mixer_status_booked
                        }
                )
            }

            // A data group with nothing to book gets an empty summary, which styledPrice turns
            // into a builder with no spans.
            targetOption == null && type == OptionGroupType.DATA -> ""

            // summary is the content offered in this option if this group has no booking
            targetOption == null -> {
                group.content.label
            }

            // summary is the price if booking
            availablePrice != null && availablePriceUnit != null -> {
                resources.getString(R.string.mixer_price_and_unit, availablePrice, availablePriceUnit)
            }

            else -> null
        }
    }

    /**
     * Creates a span on the price part of a price string. The color is set on that span.
     */
    private fun styledPrice(price: String?, color: Int): CharSequence {
        // A null price becomes an empty, unstyled text, so MixItem.priceText is never null when
        // built here.
        if (price == null) return ""
        val builder = SpannableStringBuilder()
        // The styled range ends at the first '/' or covers the whole string. For "12.99/month",
        // till is 5, so only "12.99" is colored and bold.
        var till = price.indexOf('/')
        if (till == -1) till = price.length
        builder.append(price)
        builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                0,
                till,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold covers exactly the same range as the color span.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, till, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return builder
    }

    private fun buildInfoText(
            isBooking: Boolean,
            group: OptionGroup,
            contingentAmount: String,
            contingentUnit: String
    ): CharSequence {
        val pendingOption = findPendingOption(group)
        // The plain no-change text appears only when nothing is being booked and no booked option
        // is ORDERED or placed for termination or cancellation. Otherwise the order text is shown,
        // or the dated change text when a pending option has an earliestChangeDate.
        return when {
            !isBooking && !hasPendingChanges(group) -> {
                resources.getString(R.string.mixer_new_mix_no_change)
            }
            else -> {
                when (val changeDate = pendingOption?.earliestChangeDate) {
                    null ->
                            StyledText.formatHtml(
                                    context,
                                    R.string.mixer_info_bubble_option_order,
                                    contingentAmount,
                                    contingentUnit
                            )
                    else ->
                            MixerBubbleTextStyleUtil.styleWithDate(
                                    context,
                                    R.string.mixer_info_bubble_option_change,
                                    contingentAmount,
                                    contingentUnit,
                                    changeDate
                            )
                }
            }
        }
    }

    /**
     * ACTIVE alone never counts as pending. Any one booked option in one of these three states
     * makes the whole group pending.
     */
    private fun hasPendingChanges(group: OptionGroup) =
            group.bookedOptions.any {
                listOf(
                                Status.ORDERED,
                                Status.TERMINATION_PLACED,
                                Status.CANCELLATION_PLACED
                        )
                        .contains(it.status)
            }

    private fun logError(e: Throwable) {
        Timber.e(e, "get NewMixEntryData failed!")
    }

    private fun createEntry(
            type: OptionGroupType,
            checkoutItems: Map<OptionGroupType, Option?>,
            contract: Contract
    ): MixItem {
        // Only the PRE_PAID_MIXER presentation selects the prepaid icons and colors. Every other
        // presentation uses the postpaid ones.
        val isPrepaid = contract.product.presentation == ServicePresentation.PRE_PAID_MIXER
        val group =
                contract.optionGroups.find { it.groupType == type }
                        ?: throw IllegalStateException("Required value was null.")

        // The decision rests on containsKey, so a key mapped to null still takes the booking path
        // with a null option. A value that is not an AvailableOption also becomes null through the
        // safe cast.
        return when (checkoutItems.containsKey(type)) {
            true -> buildItem(isPrepaid, group, true, (checkoutItems[type] as? AvailableOption))
            else -> buildItem(isPrepaid, group)
        }
    }

    /**
     * Equality and hash cover all five fields. A null priceText hashes as 0, so LiveData observers
     * can compare consecutive items.
     */
    class MixItem(
            @DrawableRes val icon: Int,
            val contingent: CharSequence,
            val text: CharSequence,
            val priceText: CharSequence?,
            @ColorRes val color: Int
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MixItem) return false

            if (icon != other.icon) return false
            if (contingent != other.contingent) return false
            if (text != other.text) return false
            if (priceText != other.priceText) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = icon
            result = 31 * result + contingent.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + (priceText?.hashCode() ?: 0)
            result = 31 * result + color
            return result
        }

        override fun toString(): String {
            return "NewMixItem(icon=$icon, contingent=$contingent, text=$text, priceText=$priceText, color=$color)"
        }
    }
}
