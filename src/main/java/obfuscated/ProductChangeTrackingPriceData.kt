/*
 * Derives price lists for tracking a product change from a recurring price, the selected options,
 * additional SIMs and a duration. All values are computed once at construction. The combined lists
 * place the recurring entry first, then options, then additional SIMs. A missing recurring price
 * or option price counts as 0.0.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
data class ProductChangeTrackingPriceData(
    val recurringPrice: Price?,
    val selectedOptions: List<ProductChangeSelection.OptionGroup.BookableOption>,
    val selectedAdditionalSims: List<ProductChangeSelection.AdditionalSim>,
    val duration: Int,
) {

    val additionalSimPrices: List<Double> =
        selectedAdditionalSims.map { option ->
            AmountCalculator.remainingBalance(option.multiSim.price)
        }
    val recurringAndOptionPrices: List<Double> =
        listOf(
            if (recurringPrice != null) AmountCalculator.remainingBalance(recurringPrice) else 0.0
        ) + selectedOptions.map { option ->
            option.recurringPrice?.let { AmountCalculator.remainingBalance(it) } ?: 0.0
        } + additionalSimPrices
    /**
     * Holds one entry, the recurring amount times duration; for example, 10.0 over a duration of
     * 24 gives 240.0, and a null price gives 0.0.
     */
    val durationPrices: List<Double> = listOf((recurringPrice?.amount ?: 0.0) * duration)
    val optionPrices: List<Double> = selectedOptions.map { option -> option.recurringPrice?.amount ?: 0.0 }
    val allMonthlyPrices: List<Double> =
        durationPrices + optionPrices + selectedAdditionalSims
            .map { option -> option.multiSim.price }
            .map { it.amount }
    /**
     * Unlike allMonthlyPrices, multiplies the remainingBalance result rather than the raw amount
     * by duration; option and SIM entries are not multiplied.
     */
    val allRawPrices: List<Double> =
        listOf(
            (if (recurringPrice != null) AmountCalculator.remainingBalance(recurringPrice) else 0.0) *
                duration
        ) +
            selectedOptions.map { option ->
                option.recurringPrice?.let { AmountCalculator.remainingBalance(it) } ?: 0.0
            } +
            additionalSimPrices
    /**
     * Passes a possibly null discount to totalAmount, so the null case depends on
     * AmountCalculator.
     */
    val recurringPriceTotal: Double =
        AmountCalculator.totalAmount(recurringPrice?.discount, duration)
    val optionPriceTotals: List<Double> =
        selectedOptions.map { option ->
            AmountCalculator.totalAmount(option.recurringPrice?.discount, duration)
        }
    val allPriceTotals: List<Double> =
        listOf(recurringPriceTotal) +
            optionPriceTotals +
            selectedAdditionalSims
                .map { option -> option.multiSim.price }
                .map { AmountCalculator.totalAmount(it.discount, duration) }
}
