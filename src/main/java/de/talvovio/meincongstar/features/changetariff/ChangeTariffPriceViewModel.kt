package de.talvovio.meincongstar.features.changetariff

import androidx.annotation.ColorInt

import de.talvovio.meincongstar.shared.util.BindableField

data class ChangeTariffPriceViewModel @JvmOverloads constructor(
    val title: CharSequence?,
    @param:ColorInt val textColor: Int,
    @param:ColorInt val footnoteColor: Int,
    @param:ColorInt val backgroundColor: Int
) {

    /**
     * Defaults show a price of 0,00 with no unit until bindPrice is called.
     */
    val euros = BindableField("0")
    val cents = BindableField("00")
    val unit = BindableField("")
    val footnote = BindableField<String?>(null)

    fun bindPrice(price: ChangeTariffData.Price) {
        // Missing parts fall back to the same defaults, but the footnote may become null.
        euros.value = price.chargedPriceInteger ?: "0"
        cents.value = price.chargedPriceFraction ?: "00"
        unit.value = price.durationLabel ?: ""
        footnote.value = price.originalPriceString
    }
}
