/*
 * Derives display flags and price strings from a FairPriceState, and carries the styling options
 * and an optional footnote click callback. Every derived value is computed once at construction
 * from state, so it stays fixed for the instance. Equality, hashing and the text form use only the
 * constructor parameters; the derived values follow from those.
 */
package obfuscated

import java.math.BigDecimal
import java.util.Locale

@SourceMapped
@ImmutableModel
internal class FairPriceViewModel(
    val state: FairPriceState,
    val shouldShowPriceFractionIfNecessary: Boolean = true,
    val bottomPadding: Float = 10f,
    val showFootNotes: Boolean = false,
    val footnoteColor: Long = FairPriceColors.defaults.footnote,
    val textColor: Long = FairPriceColors.defaults.text,
    val index: Int = 0,
    val textStyles: FairPriceTextStyles = FairPriceTextStyles.defaultStyles,
    val onFootnoteClick: (() -> Unit)? = null
) {
    /**
     * Both "00" and an empty string hide the decimals; any other value, such as "50", shows them.
     */
    val showDecimals = state.decimals != "00" && state.decimals.isNotEmpty()
    val hasSecondary = state.secondaryLabel != null && state.secondaryLabel != state.label
    /**
     * A null footnote counts as having a code, because only the exact string "00" gives false.
     */
    val hasFootnoteCode = state.footnote != "00"
    val hasCents = state.price != null
    private val s = state.price ?: ""
    val formattedDuration =
        StringSupport.concat(" - ", state.secondaryLabel)
    val footnote = state.footnote ?: ""
    /**
     * Keeps the integer part when the digits after the first comma are "00", and keeps the whole
     * price otherwise: "9,00" gives "9" and "9,99" stays "9,99", while a null price or "9" gives
     * an empty string.
     */
    val priceCents = if (state.price == null ||
        s.split(",").size <=
        1
    ) ""
    else state.price!!.split(",")[0].let {
        if (state.price!!.split(",")[1] == "00") {
            it
        } else {
            state.price
        }
    }

    val hasSteps = state.steps.isNotEmpty()
    val hasPriceChanges = state.priceChanges != null
    /**
     * The German locale writes a comma as the decimal separator and %.2f forces two decimals
     * without grouping, so both splits below find two parts; 12.5 becomes "12,50", giving "12" and
     * "50", and a missing priceChanges gives "0,00".
     */
    private val formatted = String.format(
        Locale.GERMAN, "%.2f",
        state.priceChanges?.initialPrice ?: 0.0
    )
    val priceWhole = formatted.split(",")[0]
    val priceFraction = formatted.split(",")[1]
    val hasFraction = priceFraction != "00"
    /**
     * True only when priceChanges exists and its step list is non-empty.
     */
    val hasStepList = state.priceChanges?.steps?.isNotEmpty() == true

    @ImmutableModel
    data class Step(
        val price: Double,
        val formattedPrice: String?,
        val labelResId: Int,
        val iterations: Int,
        val durationLabel: String
    )

    @ImmutableModel
    data class PriceChanges(
        val durationLabel: String,
        val initialPrice: BigDecimal,
        val steps: List<Step>
    ) {
        /**
         * Returns a new instance holding the sum; BigDecimal is immutable, so this instance keeps
         * its price.
         */
        fun addToInitialPrice(
            decimal: BigDecimal
        ): PriceChanges {
            return copy(
                initialPrice = initialPrice.add(decimal)
            )
        }
    }

    /**
     * Compares the constructor parameters only; the callback is compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FairPriceViewModel) return false
        return (
            state == other.state &&
                shouldShowPriceFractionIfNecessary ==
                other.shouldShowPriceFractionIfNecessary && bottomPadding == other.bottomPadding &&
                showFootNotes == other.showFootNotes && footnoteColor == other.footnoteColor &&
                textColor == other.textColor && index == other.index && textStyles ==
                other.textStyles && onFootnoteClick == other.onFootnoteClick
            )
    }

    /**
     * Combines the same fields that equals checks, using the 31 multiplier, so equal models hash
     * alike; a null callback adds 0.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + shouldShowPriceFractionIfNecessary.hashCode()
        result = 31 * result + bottomPadding.hashCode()
        result = 31 * result + showFootNotes.hashCode()
        result = 31 * result + footnoteColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + index
        result = 31 * result + textStyles.hashCode()
        result = 31 * result + (onFootnoteClick?.hashCode() ?: 0)
        return result
    }

    /**
     * Padding and colors go through their format helpers instead of being printed raw.
     */
    override fun toString(): String {
        return (
            "FairPriceViewModel(state=$state, " +
                "shouldShowPriceFractionIfNecessary=" +
                "$shouldShowPriceFractionIfNecessary, bottomPadding=" +
                "${Dimension.format(bottomPadding)}, showFootNotes=$showFootNotes, " +
                "footnoteColor=${ColorValue.format(footnoteColor)}, textColor=${ColorValue.format(textColor)}, " +
                "index=$index, textStyles=$textStyles, onFootnoteClick=$onFootnoteClick)"
            )
    }
}
