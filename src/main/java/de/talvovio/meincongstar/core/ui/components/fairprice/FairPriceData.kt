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
data class FairPriceData(val info: FairPriceInfo, val index: Int, val appearance: FairPriceAppearance) {
    /** A single price item (title above, subline beside the price); the text style and colour are the view's own. */
    constructor(priceItem: FairPriceItem, style: FairPriceTextStyle, onInfoClick: () -> Unit, textColor: androidx.compose.ui.graphics.Color) :
        this(FairPriceInfo(priceItem.price, priceItem.subline, null, listOf(priceItem.title), null), 0, FairPriceAppearance.Regular(0))
}

/** A price with its title and the line beside it. */
data class FairPriceItem(val title: String, val price: String, val subline: String?)

/** The text style a fair price is set in. */
sealed class FairPriceTextStyle {
    data class Custom(val textStyle: androidx.compose.ui.text.TextStyle) : FairPriceTextStyle()
}
