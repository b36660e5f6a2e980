package de.talvovio.meincongstar.core.ui.components.fairprice

/** What a fair price shows: the price with its suffix and footnote, the lines under it, a one-time fee. */
data class FairPriceInfo(
    val price: String,
    val priceSuffix: String?,
    val footnote: String?,
    val details: List<String>,
    val oneTimeFee: String?,
)

/** How a fair price is set. */
sealed class FairPriceAppearance {
    /** The regular look; [iconRes] 0 for none. */
    data class Regular(val iconRes: Int) : FairPriceAppearance()
}

/** A fair price to show, [index] making its test tags distinct. */
data class FairPriceData(val info: FairPriceInfo, val index: Int, val appearance: FairPriceAppearance)
