package de.talvovio.meincongstar.core.ui.components.fairprice

import androidx.annotation.DrawableRes

/**
 * A price as the FairPriceView(model) overload shows it. Minimal, written by the dash helper in
 * core's place (core owns FairPriceView) with the members the prepaid balance card uses.
 */
data class FairPriceModel(
    val leftSide: FairPriceLeftSide,
    @DrawableRes val iconRes: Int = 0,
    val style: FairPriceStyle.FairTheme,
)

/**
 * The left side of a price: the top label (the whole units) and the big label beside it (the
 * fraction).
 */
data class FairPriceLeftSide(
    val topLabel: String?,
    val superBigLabel: String?,
)

object FairPriceStyle {
    enum class FairTheme { FAIR_THEME_SUITE_5 }
}
