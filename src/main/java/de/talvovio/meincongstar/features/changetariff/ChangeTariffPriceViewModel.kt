package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import androidx.annotation.ColorInt

import de.talvovio.meincongstar.shared.util.BindableField

data class ChangeTariffPriceViewModel(
    val title: CharSequence?,
    @param:ColorInt val textColor: Int,
    @param:ColorInt val footnoteColor: Int,
    @param:ColorInt val backgroundColor: Int
) {

    /** The cart's form: also a footnote action (the footnote link opens it) and the price, bound at once. */
    constructor(
        title: CharSequence?,
        @ColorInt textColor: Int,
        @ColorInt footnoteColor: Int,
        @ColorInt backgroundColor: Int,
        footnoteAction: ((Context) -> Unit)?,
        price: ChangeTariffData.Price
    ) : this(title, textColor, footnoteColor, backgroundColor) {
        this.footnoteAction = footnoteAction
        bindPrice(price)
    }

    /**
     * The product cards' form: the price in [accentColor] on [backgroundColor], its footnote link
     * calls [footnoteClickListener]; the card's own text size stays ([fontSizeResId] is null there).
     */
    constructor(
        fontSizeResId: Int?,
        @ColorInt primaryTextColor: Int,
        @ColorInt accentColor: Int,
        @ColorInt backgroundColor: Int,
        footnoteClickListener: () -> Unit,
        price: ChangeTariffData.Price
    ) : this(null, primaryTextColor, accentColor, backgroundColor, { _: Context -> footnoteClickListener() }, price)

    var footnoteAction: ((Context) -> Unit)? = null
        private set

    /** The price last bound. */
    var price = ChangeTariffData.Price()
        private set

    /**
     * Defaults show a price of 0,00 with no unit until bindPrice is called.
     */
    val euros = BindableField("0")
    val cents = BindableField("00")
    val unit = BindableField("")
    val footnote = BindableField<String?>(null)

    /**
     * Equal only with the same bound price too: the generated equality compares the title and colours
     * alone, so a new total for other options counted as unchanged and was not passed on.
     */
    override fun equals(other: Any?): Boolean =
        other is ChangeTariffPriceViewModel && title == other.title && textColor == other.textColor &&
            footnoteColor == other.footnoteColor && backgroundColor == other.backgroundColor && price == other.price

    override fun hashCode(): Int = java.util.Objects.hash(title, textColor, footnoteColor, backgroundColor, price)

    fun bindPrice(price: ChangeTariffData.Price) {
        this.price = price
        // Missing parts fall back to the same defaults, but the footnote may become null.
        euros.value = price.chargedPriceInteger ?: "0"
        cents.value = price.chargedPriceFraction ?: "00"
        unit.value = price.durationLabel ?: ""
        footnote.value = price.originalPriceString
    }
}
