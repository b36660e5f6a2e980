/*
 * Turns an available option's price into styled text for option lists: the database form is
 * formatted from string resources and given span styles, and the domain form is first mapped to
 * the database form so both share one styling path. The span offsets are counted back from the end
 * of the formatted text and forward from the start of its price, so they rely on the layout of the
 * price string resources.
 */
package de.talvovio.meincongstar.features.options

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.database.AvailableOption

fun AvailableOption.pricingText(context: Context): Spannable {
    // A missing option counts as no promotion, so the plain price template is used.
    val promotionalOffer = this.option?.promotionalOffer ?: false
    val unit = this.priceUnit ?: ""
    val text = if (promotionalOffer) {
        context.getString(R.string.option_available_price_with_original_price, this.price, this.originalPrice, unit)
    } else {
        context.resources.getString(R.string.option_available_price, this.price, unit)
    }
    val spannableText = SpannableStringBuilder(text)
    // The period style starts unit.length + 2 characters before the end; e.g. a 20-character text
    // with a 5-character unit gives start = 20 - 7 = 13, so 0..13 gets the price style and 13..20
    // the period style. A null unit counts as empty and leaves 2.
    val start = spannableText.length - (unit.length + 2)
    spannableText.setSpan(TextAppearanceSpan(context, R.style.Talvovio_Option_List_Price), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableText.setSpan(TextAppearanceSpan(context, R.style.Talvovio_Option_List_Period), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (promotionalOffer) {
        val priceTextLength = context.resources.getString(R.string.option_price, this.price).length
        // The strikethrough begins after the seven characters of " statt " plus the formatted
        // charged price, and ends one character before the period part.
        val ctcPriceStartIndex = " statt ".length + priceTextLength
        spannableText.setSpan(StrikethroughSpan(), ctcPriceStartIndex, start - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableText
}

/** [pricingText] of the domain form of an available option (its charged price, original price and unit). */
fun de.talvovio.meincongstar.shared.domain.AvailableOption.pricingText(context: Context): Spannable =
    toDatabaseForm().pricingText(context)

/** The database form of a domain available option: its id, name, promotion flag and prices. */
fun de.talvovio.meincongstar.shared.domain.AvailableOption.toDatabaseForm() =
    AvailableOption(option = de.talvovio.meincongstar.shared.database.Option(id = id, name = name, promotionalOffer = promotionalOffer),
        optionId = id, price = chargedPrice?.toFloat(), priceUnit = priceUnit, originalPrice = originalPrice?.toFloat())
