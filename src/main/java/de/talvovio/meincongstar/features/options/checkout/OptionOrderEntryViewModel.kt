/*
 * Turns one OptionOrderEntry into the display values of a checkout row: group label, tinted group
 * icon, info bubble text, promotion descriptions and a price section. All of these are computed
 * once in init from the entry and Resources. Only the bullet text needs a Context, so
 * formatBulletsHtml builds it on demand. Footnote and PIB clicks go to callbacks supplied by the
 * caller, and the footnote callback receives this entry.
 */
package de.talvovio.meincongstar.features.options.checkout

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.Price
import de.talvovio.meincongstar.shared.domain.Promotion
import de.talvovio.meincongstar.shared.ui.components.PriceSectionViewModel
import de.talvovio.meincongstar.shared.util.DateFormatter
import de.talvovio.meincongstar.shared.util.DrawableLoader
import de.talvovio.meincongstar.shared.util.StringResources
import de.talvovio.meincongstar.shared.util.html.HtmlFormatter2

import java.util.Locale

import kotlin.math.max

class OptionOrderEntryViewModel(
    private val resources: Resources,
    private val optionOrderEntry: OptionOrderEntry,
    private val showPibAction: (() -> Unit)?,
    private val onFootnoteClick: (OptionOrderEntry) -> Unit
) {
    val groupTypeLabel: String
    val optionName: String
    val icon: Drawable?
    val hasIcon: Boolean
    /**
     * True only when a PIB callback was passed; onPibClick does nothing otherwise.
     */
    val hasPibAction: Boolean
    val hasBullets: Boolean
    val hasPromotionalOffer: Boolean
    val infoBubbleText: Spannable
    /**
     * Null when the option has no promotions list, and empty when that list is empty.
     */
    val promotionDescriptions: List<String>?
    private val oldOptionName: String?
    private val promotions: List<Promotion>?
    val priceViewModel: PriceSectionViewModel

    /**
     * -1 marks a group with no icon, which covers a null groupType and any group not listed here;
     * init turns -1 into a null icon.
     */
    private val iconResId: Int
        get() = when (optionOrderEntry.groupType) {
            OptionGroupType.TELEPHONY -> R.drawable.ic_phone_white
            OptionGroupType.SMS -> R.drawable.ic_sms_white
            OptionGroupType.DATA -> R.drawable.ic_surf_white
            OptionGroupType.TELEPHONY_AND_SMS -> R.drawable.ic_phone_sms_white
            OptionGroupType.MUSIC -> R.drawable.ic_music_white
            OptionGroupType.VIDEO -> R.drawable.ic_video_white
            else -> -1
        }

    init {
        // A null group falls back to the UNKNOWN group's label rather than an empty string.
        groupTypeLabel =
            optionOrderEntry.groupType?.stringRepresentation ?: OptionGroupType.UNKNOWN.stringRepresentation
        val resId = iconResId
        icon = if (resId == -1) {
            null
        } else {
            val drawable = ResourcesCompat.getDrawable(resources, resId, null)
            DrawableLoader.tintDrawable(
                drawable,
                ResourcesCompat.getColor(resources, R.color.on_background, null)
            )
        }

        hasIcon = icon != null
        optionName = optionOrderEntry.availableOption.name
        hasPibAction = showPibAction != null
        val bullets = optionOrderEntry.bulletsHtml
        // The elvis binds tighter than the comparison, so this is (length or 0) > 0: null and ""
        // both give false.
        hasBullets = bullets?.length ?: 0 > 0
        hasPromotionalOffer = optionOrderEntry.availableOption.promotionalOffer
        oldOptionName = optionOrderEntry.oldOptionName
        val earliestChangeDate =
            optionOrderEntry.earliestChangeDate?.let { DateFormatter.formatDate(it) }
        // Three cases: with an old option and a date the text names both, with an old option only
        // it names the option, and with no old option it is the plain order text. A date without
        // an old option is ignored.
        infoBubbleText =
            if (oldOptionName != null && earliestChangeDate != null) {
                StringResources.formatString(
                    resources,
                    R.string.info_bubble_option_change_with_date,
                    earliestChangeDate,
                    oldOptionName
                )
            } else if (oldOptionName != null) {
                StringResources.formatString(
                    resources,
                    R.string.info_bubble_option_change_without_date,
                    oldOptionName
                )
            } else {
                StringResources.formatString(resources, R.string.info_bubble_option_order)
            }
        promotions = optionOrderEntry.availableOption.promotions
        promotionDescriptions = promotions?.map { it.description }
        // Must stay after the promotions assignment: createPriceViewModel reads promotions, and a
        // val not yet assigned in init would be read as null.
        priceViewModel = createPriceViewModel()
    }

    private fun createPriceViewModel(): PriceSectionViewModel {
        val option = optionOrderEntry.availableOption
        val priceDurationLabel = option.durationLabel
        // Integer and decimal part both from the German-formatted value
        val priceIntegerRaw = String.format(Locale.GERMAN, "%.2f", option.chargedPrice).split(",")[0]
        val priceFormattedDecimal =
            String.format(Locale.GERMAN, "%.2f", option.chargedPrice).split(",")[1]
        // The strike-through original price is shown only when it differs from the charged price;
        // equal values give null.
        val priceOriginal = if (option.chargedPrice == option.originalPrice) {
            null
        } else {
            String.format(Locale.GERMAN, "%.2f", option.originalPrice)
        }

        return PriceSectionViewModel(
            resources.getString(R.string.product_change_total_price_title),
            ResourcesCompat.getColor(
                resources,
                R.color.promotion_description_text,
                null
            ),
            ResourcesCompat.getColor(resources, R.color.secondary, null),
            ResourcesCompat.getColor(resources, R.color.background, null),
            { onFootnoteClick() },
            Price(
                priceDurationLabel,
                priceIntegerRaw,
                priceFormattedDecimal,
                originalPrice = priceOriginal,
                promotions = promotions
            )
        )
    }

    /**
     * Adapts the caller's (OptionOrderEntry) -> Unit callback to the no-argument click the price
     * section takes, passing this row's entry.
     */
    private fun onFootnoteClick() {
        onFootnoteClick.invoke(optionOrderEntry)
    }

    fun formatBulletsHtml(context: Context): Spannable {
        val bulletsHtml = optionOrderEntry.bulletsHtml
        // A null bullet HTML is parsed as an empty string, so the method still returns a
        // Spannable, containing just the icon.
        val spanned: Spanned = HtmlFormatter2.fromHtml(
            if (bulletsHtml != null) bulletsHtml else "",
            resources,
            63
        )
        val iconDrawable = DrawableLoader.loadDrawable(resources, R.drawable.ic_promotion_list)
        DrawableLoader.applyTint(
            iconDrawable, ResourcesCompat.getColor(
                resources,
                R.color.promotion_icon_background,
                null
            )
        )
        // The icon is sized to a fresh TextView's default text size, which is why a Context is
        // needed.
        val iconSize = TextView(context).textSize.toInt()
        iconDrawable.setBounds(0, 0, iconSize, iconSize)
        // The gap passed to appendIcon is the info icon width minus the icon size, clamped at 0.
        // For example, a width of 48 and an icon of 42 give 6, and an icon of 50 gives 0.
        val roundedIconSize = max(
            0,
            resources.getDimensionPixelOffset(
                R.dimen.info_icon_width
            ) - iconSize
        )
        val spannedText: SpannableStringBuilder =
            HtmlFormatter2.appendIcon(spanned, iconDrawable, roundedIconSize)
        // Every RelativeSizeSpan over the whole text is removed, so all the bullet text shows at
        // one size.
        val relativeSizeSpans =
            spannedText.getSpans(0, spannedText.length, RelativeSizeSpan::class.java)
        for (span in relativeSizeSpans) {
            spannedText.removeSpan(span)
        }
        val finalString = spannedText.toString()
        // Drops the last character when the text contains a line break
        return if (finalString.contains("\n")) {
            SpannableStringBuilder(spannedText, 0, spannedText.length - 1)
        } else {
            spannedText
        }
    }

    /**
     * Safe call: with no PIB callback this is a no-op, matching hasPibAction being false.
     */
    fun onPibClick() {
        showPibAction?.invoke()
    }

    private companion object
}
