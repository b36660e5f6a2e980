package de.talvovio.meincongstar.features.changetariff

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * One selected option of the shopping cart: its group's icon and the option's name on the
 * highlight colour, its checkout notes and its price. [position] is true for the first option.
 */
data class ChangeTariffCartOptionViewModel(
    val position: Boolean,
    val promotion: Boolean,
    val positiveIcon: Drawable?,
    val positiveText: String,
    @param:ColorInt val positiveTextColor: Int,
    @param:ColorInt val positiveBackground: Int,
    val legalUsps: List<String>,
    val price: ChangeTariffPriceViewModel
)
