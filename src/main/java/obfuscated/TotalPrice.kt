/*
 * Gathers the base recurring price and the recurring prices of each selected option and additional
 * SIM, then groups them by duration label into one PriceChanges per label. Each label gets net
 * amounts plus cumulative price steps for its active modifiers. Everything runs in init, so all
 * derived fields are fixed at construction. The entry for durationLabel becomes
 * selectedDurationTotal and feeds the display amounts, and the first other entry becomes
 * alternativeTotal.
 */
package obfuscated

import de.talvovio.meincongstar.R
import java.math.BigDecimal

@GeneratedMarker
@DataClassAnnotation
data class TotalPrice(
    val originalPrice: String?,
    val durationLabel: String,
    val recurringPrice: Price?,
    val productFootnotes: List<String>,
    val selectedOptions: List<BookableOption>,
    val selectedAdditionalSims: List<AdditionalSim>
) {
    /**
     * Changes for the chosen duration label, or null when the final map has no entry for it.
     */
    val selectedDurationTotal: PriceChanges?
    val alternativeTotal: PriceChanges?
    val wholeAmount: String
    val fractionAmount: String
    val priceGroupKey: String

    init {
        val pricesList: List<Price?> = listOf(recurringPrice)
            .plus(selectedOptions.map { option -> option.recurringPrice })
            .plus(selectedAdditionalSims.map { sim -> sim.multiSim.price })

        // Grundpreis je Laufzeit, abzüglich der aktiven Preis-Modifier
        val pricesTotal = pricesList
            .filterNotNull()
            .groupBy({ it.durationLabel.orEmpty() }) { price ->
                val divisionResult = BigDecimal(price.amount)
                // The net amount is the price minus the sum of its active modifiers, with a null
                // modifier price counting as 0; amount 20 with active modifiers 5 and 3 gives 12,
                // which is then folded into its label's PriceChanges via add.
                val gutscheinTotal = price.modifiers?.filter { it.isActive }?.sumOf {
                    BigDecimal.valueOf(it.price ?: 0.0)
                } ?: BigDecimal.ZERO
                divisionResult.subtract(gutscheinTotal)
            }
            .mapValuesTo(LinkedHashMap<String, PriceChanges>()) { groupedPrices ->
                groupedPrices.value.fold(
                    PriceChanges(groupedPrices.key, BigDecimal.ZERO, ArrayList())
                ) { priceChanges, price ->
                    priceChanges.add(price)
                }
            }

        // Aktive Preis-Modifier als Preisstufen je Laufzeit eintragen
        pricesList
            .filterNotNull()
            .flatMap { price ->
                price.modifiers.orEmpty().map { Pair(price, it) }
            }
            .filter { it.second.isActive }
            .sortedBy { it.second.duration }
            .groupBy({ it.first.durationLabel.orEmpty() }) { it }
            .forEach { groupedOptionPairs ->
                val priceChanges = pricesTotal[groupedOptionPairs.key] ?: PriceChanges(
                    durationLabel = groupedOptionPairs.key,
                    initialPrice = 0.toBigDecimal(),
                    steps = ArrayList()
                )
                priceChanges.apply {
                    groupedOptionPairs.value.forEach { (_, option) ->
                        val optionFrequency = option.frequency
                        // A missing duration counts as 0 and a missing multiplier as 1, so
                        // iterations is duration times multiplier plus one: duration 3 with
                        // multiplier 2 gives 7.
                        val optionDuration = option.duration ?: 0
                        val optionDurationMulti = option.durationMultiplier?.toInt() ?: 1
                        val durationMultiValue = optionDuration * optionDurationMulti + 1
                        val optionPrice = (option.price ?: 0.0).toDouble()

                        // Modifiers without a frequency, or priced at zero or less, add no step,
                        // although they were still subtracted from the net amount above.
                        if (optionFrequency != null && optionPrice > 0.0) {
                            val stepsLabel = when (optionFrequency) {
                                "day" -> R.string.product_change_price_step_day_cdata
                                "week" -> R.string.product_change_price_step_week_cdata
                                "month" -> R.string.product_change_price_step_month_cdata
                                "year" -> R.string.product_change_price_step_year_cdata
                                else -> R.string.product_change_price_step_unknown_cdata
                            }

                            // Step prices are cumulative, each adding to the previous step or, for
                            // the first step, to the initial price: with an initial price of 10
                            // and options of 5 and then 2, the steps are 15 and 17.
                            val lastStep = steps.lastOrNull()
                            val stepPrice = (lastStep?.price ?: initialPrice.toDouble()) + optionPrice

                            val newStep = Step(
                                price = stepPrice,
                                amount = PriceFormatter.formatGerman(BigDecimal(stepPrice)),
                                label = stepsLabel,
                                iterations = durationMultiValue,
                                durationLabel = groupedOptionPairs.key
                            )

                            // Eine Stufe mit gleicher Dauer ersetzt die vorherige
                            if (lastStep?.iterations == durationMultiValue && steps.isNotEmpty()) {
                                // The replacing step keeps the removed step's price, because
                                // stepPrice was read before removal: a step at 15 with 7
                                // iterations, followed by an option of 2 with 7 iterations, leaves
                                // a single step at 17.
                                steps.removeAt(steps.lastIndex)
                            }

                            steps.add(newStep)
                        }
                    }
                }
                pricesTotal[groupedOptionPairs.key] = priceChanges
            }

        // Absent labels were grouped under an empty string, so this drops only a label that is
        // literally the text null.
        val filteredPricesTotal = pricesTotal
            .filterKeys { it != "null" }

        val totalPricesSorted = filteredPricesTotal.toMutableMap()

        val selectedDurationTotal = totalPricesSorted[durationLabel]
        this.selectedDurationTotal = selectedDurationTotal
        // Both maps keep insertion order, so this is the first remaining label in the order labels
        // first appeared across the two passes.
        alternativeTotal = totalPricesSorted
            .minus(durationLabel)
            .values
            .firstOrNull()

        // toInt truncates, so an initial price of 12.99 yields 12; with no selection the amounts
        // fall back to 0 and 00.
        wholeAmount = selectedDurationTotal?.initialPrice?.toInt()?.toString() ?: "0"
        fractionAmount = selectedDurationTotal?.initialPrice?.let { PriceFormatter.getFractionPart(it) } ?: "00"

        priceGroupKey = selectedDurationTotal?.durationLabel ?: ""
    }
}
