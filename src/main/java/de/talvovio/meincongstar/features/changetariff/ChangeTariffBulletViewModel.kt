package de.talvovio.meincongstar.features.changetariff

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * One bullet of the configurator's product: its icon and description, and for a promotional
 * offer ([isYellow]) the flex text on the card background.
 */
data class ChangeTariffBulletViewModel(
    val isYellow: Boolean,
    @param:ColorInt val textColor: Int,
    val cardBackground: Drawable,
    val flexText: String?,
    @param:ColorInt val linkColor: Int,
    val bullet: Drawable,
    val description: CharSequence
)
