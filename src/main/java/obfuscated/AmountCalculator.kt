package obfuscated

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Returns [Price.amount] minus the prices of all options that carry a discount.
 */
fun Price.remainingBalance(): Double {
    // Options with no discount add nothing; a discounted option with no price also adds 0.0.
    // Example: amount 10.0 with discounted option priced 3 gives 7.0.
    return amount - (options?.sumOf { it.discount?.let { _ -> it.price?.toDouble() ?: 0.0 } ?: 0.0 } ?: 0.0)
}

/**
 * Sums each option's price times its quantity, or times [maxElements] when the option is not
 * quantity based, rounded half-up to two decimals.
 *
 * @param query A list of product options.
 * @param maxElements The multiplier for options that are not quantity based.
 * @return The total amount.
 */
fun totalAmount(query: List<ProductOption>?, maxElements: Int): Double {
    var total = query?.sumOf { amount: ProductOption ->
        val price = amount.price?.toDouble() ?: 0.0
        // A quantity based option with no quantity counts once. Example: price 2.5, quantity 3
        // gives 7.5.
        val volume = if (amount.quantityBased) amount.quantity?.toDouble() ?: 1.0 else maxElements.toDouble()
        price * volume
    } ?: 0.0

    // BigDecimal.valueOf takes the shortest decimal form of the double, so a total like 1.005
    // rounds up to 1.01.
    val roundOffDecimal = BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP)
    total = roundOffDecimal.toDouble()

    return total
}
