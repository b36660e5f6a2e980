package obfuscated

import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.core.ui.components.fairprice.PriceAmount

/**
 * One price as FairPriceView shows it: a single price ([priceAmount]'s whole euros and cents)
 * with its duration and, when there is one, the original price. [spacing], [isHighlighted] and
 * [onInfoClick] are how the caller sets the price block.
 */
data class FairPriceState(
    val priceAmount: PriceAmount,
    val spacing: Dp,
    val isHighlighted: Boolean,
    val onInfoClick: (() -> Unit)?,
) {
    /** A single price has no label above it and no " - max" range. */
    val mainLabel: String? = null
    val minPrice: String = priceAmount.value
    val minPriceFraction: String = priceAmount.unit
    val maxPrice: String? = null
    val maxPriceFraction: String? = null
    val duration: String = priceAmount.label
    val originalPrice: String? = priceAmount.hint
}
