/*
 * Derives everything a checkout entry row shows from one CheckoutEntry and the service
 * presentation, all during construction: group icon and colour, unit texts, an HTML description
 * restyled with check-mark bullets, the price text from pricingText and the info-bubble text. The
 * bound layout then only reads these values. Only the footnote and message events change
 * afterwards, each fired by its publish method for whoever observes them.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.features.options.pricingText
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.options.mixer.MixerBubbleTextStyleUtil
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.util.DrawableUtil
import de.talvovio.meincongstar.shared.util.HtmlHelper
import de.talvovio.meincongstar.shared.util.StyledText

class CheckoutEntryViewModel(
    private val context: Context,
    private val checkoutEntry: CheckoutEntry,
    servicePresentation: ServicePresentation,
    private val message: String? = null,
    /** Opens the product information sheet (null: none); the confirm page binds it. */
    val pibClickListener: (() -> Unit)? = null,
    /** Shows this entry's footnotes. */
    val footnoteClickListener: ((Context, CheckoutEntry) -> Unit)? = null
) : ViewModel() {

    /**
     * True only for the prepaid-mixer presentation; it picks the prepaid colour set here and the
     * drawable state in CheckoutEntryView.
     */
    val madeira: Boolean
    val optionGroupType: OptionGroupType
    private val iconRes: Int
    val iconVisible: Boolean
    val icon: Drawable?
    val newLayout: Boolean
    val color: Int
    val unitLabel: CharSequence
    private val unitStringRes: Int
    val optionText: String
    val hasMessage: Boolean
    val hasDescription: Boolean
    val description: Spannable
    val isClassic: Boolean
    val totalPriceTitle: SpannableStringBuilder
    val pricingText: Spannable
    val isPromotionalOffer: Boolean
    val isPriceUnitSet: Boolean
    val hasFootnotesAvailable: Boolean
    val isNewStyle: Boolean
    private val contingentUnit: String
    val infoBubbleText: Spannable
    val footnotesEvent: LiveEvent<Collection<Footnote>>
    val messageEvent: LiveEvent<String>

    init {
        madeira = servicePresentation == ServicePresentation.PRE_PAID_MIXER
        optionGroupType = checkoutEntry.groupType ?: OptionGroupType.UNKNOWN

        iconRes = when (checkoutEntry.groupType) {
            OptionGroupType.TELEPHONY -> R.drawable.ic_phone
            OptionGroupType.SMS -> R.drawable.ic_sms
            OptionGroupType.TALVOVIO_TO_TALVOVIO -> R.drawable.ic_talvovio_to_talvovio
            OptionGroupType.DATA -> R.drawable.ic_data
            OptionGroupType.TELEPHONY_AND_SMS -> R.drawable.ic_phone_sms_white
            else -> -1
        }

        // An icon shows only outside the classic presentation and only for a group with an icon;
        // newLayout and isNewStyle follow the same non-classic test.
        this.iconVisible = servicePresentation != ServicePresentation.CLASSIC && iconRes != -1

        this.icon = if (iconVisible) ContextCompat.getDrawable(context, iconRes) else null

        this.newLayout = servicePresentation != ServicePresentation.CLASSIC

        // Groups without a mixer colour, talvovio-to-talvovio included, fall back to the default
        // group colour.
        var color = R.color.option_group_default
        when (checkoutEntry.groupType) {
            OptionGroupType.TELEPHONY -> {
                color = if (madeira) R.color.mixer_prepaid_phone_calls else R.color.mixer_postpaid_phone_calls
            }
            OptionGroupType.SMS -> {
                color = if (madeira) R.color.mixer_prepaid_sms else R.color.mixer_postpaid_sms
            }
            OptionGroupType.DATA -> {
                color = if (madeira) R.color.mixer_prepaid_data else R.color.mixer_postpaid_data
            }
            else -> {
                // The default colour stays.
            }
        }

        // The chosen colour resource is resolved to a colour value here, so color holds an ARGB
        // int, not a resource id.
        this.color = ContextCompat.getColor(context, color)

        val groupType = checkoutEntry.groupType
        // A group whose label is -1 shows its enum name instead; a null group gives an empty
        // label.
        this.unitLabel = groupType?.let { if (it.label == -1) groupType.name else context.getText(groupType.label) } ?: ""

        var stringRes = R.string.empty
        when (checkoutEntry.groupType) {
            // Telephony and talvovio-to-talvovio groups both count in minutes; groups without a
            // unit keep R.string.empty, which the option text and contingent unit then fall back
            // to.
            OptionGroupType.TALVOVIO_TO_TALVOVIO,
            OptionGroupType.TELEPHONY -> stringRes = R.string.minutes_abbreviated
            OptionGroupType.SMS -> stringRes = R.string.sms
            OptionGroupType.DATA -> stringRes = R.string.mb
            else -> {
                // Leave empty
            }
        }
        this.unitStringRes = stringRes

        // Without a new option name the text is built from a template filled with the group's unit
        // string.
        this.optionText = checkoutEntry.newOptionName ?: context.getString(
            R.string.confirm_order_null_option,
            context.getString(unitStringRes)
        )

        this.hasMessage = message != null

        val description = checkoutEntry.mainContent
        // Tested on the raw content, while the spanned description below is built from an empty
        // string when the content is null.
        this.hasDescription = description != null && description.isNotEmpty()

        val descriptionSpanned: Spanned = HtmlHelper.fromHtmlWithImageSize(checkoutEntry.mainContent ?: "", context, 63)
        val iconDrawable = DrawableUtil.getDrawable2(context, R.drawable.ic_check_mark_small_white)
        // A throwaway TextView supplies the default text size in pixels, so the check-mark bullet
        // is drawn as a square of that size.
        val textSize = TextView(context).textSize.toInt()
        iconDrawable.setBounds(0, 0, textSize, textSize)
        val iconSize = context.resources.getDimensionPixelOffset(R.dimen.info_icon_width)
        var descriptionSpannable: SpannableStringBuilder =
            HtmlHelper.replaceBulletsWithDrawable(descriptionSpanned, iconDrawable, Math.max(0, iconSize - textSize))
        // Relative size spans from the HTML are removed so the whole description keeps one text
        // size.
        val spans = descriptionSpannable.getSpans(0, descriptionSpannable.length, RelativeSizeSpan::class.java)
        for (span in spans) {
            descriptionSpannable.removeSpan(span)
        }
        val description2 = descriptionSpannable.toString()
        // Only one trailing newline is dropped, by copying all but the last character together
        // with their spans.
        if (description2.endsWith("\n")) {
            descriptionSpannable = SpannableStringBuilder(descriptionSpannable, 0, descriptionSpannable.length - 1)
        }
        this.description = descriptionSpannable

        this.isClassic = servicePresentation == ServicePresentation.CLASSIC

        val title = context.getString(R.string.change_tariff_total_price_title)
        val builder = SpannableStringBuilder(title).apply {
            // Only the first "Gesamtkosten".length characters, that is 12, get the price style;
            // the rest of the title keeps the default look.
            setSpan(
                TextAppearanceSpan(context, R.style.Talvovio_Option_List_Price),
                0,
                "Gesamtkosten".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.totalPriceTitle = builder

        this.pricingText = checkoutEntry.availableOption?.pricingText(context) ?: SpannableString("")

        this.isPromotionalOffer = checkoutEntry.availableOption?.promotionalOffer ?: false

        this.isPriceUnitSet = checkoutEntry.availableOption?.priceUnit != null

        // Footnotes count as available only if the option has a price unit and the footnote list
        // is non-empty.
        this.hasFootnotesAvailable = if (isPriceUnitSet) {
            val footnotes = checkoutEntry.footnotes
            footnotes != null && footnotes.isNotEmpty()
        } else false

        this.isNewStyle = servicePresentation != ServicePresentation.CLASSIC

        // An explicit contingent unit wins over the group's unit string.
        this.contingentUnit = checkoutEntry.contingentUnit ?: context.getString(unitStringRes)

        val earliestChangeDate = checkoutEntry.earliestChangeDate
        // Without an earliest change date the order template is used; with one, the change
        // template is styled around that date. A missing amount shows as "0" in both.
        this.infoBubbleText = if (earliestChangeDate == null) {
            val amount = checkoutEntry.contingentAmount ?: "0"
            StyledText.formatHtml(
                context,
                R.string.mixer_info_bubble_option_order,
                amount,
                contingentUnit
            )
        } else {
            MixerBubbleTextStyleUtil.styleWithDate(
                context,
                R.string.mixer_info_bubble_option_change,
                checkoutEntry.contingentAmount ?: "0",
                contingentUnit,
                earliestChangeDate
            )
        }

        this.footnotesEvent = LiveEvent()
        this.messageEvent = LiveEvent()
    }

    fun publishFootnotes() {
        // A null footnote list is published as an empty list, so observers always receive a
        // collection.
        footnotesEvent.value = (checkoutEntry.footnotes ?: emptyList<Footnote>())
    }

    fun publishMessage() {
        // The message may be null; hasMessage tells the layout whether there is one.
        messageEvent.value = message
    }
}
