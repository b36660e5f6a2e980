package obfuscated

import java.math.BigDecimal

/**
 * A price as the recommendation screen shows it: the amount formatted in euros, with the period
 * label it is for.
 */
fun formatPrice(durationLabel: String?, amount: Double): FormattedPrice =
    FormattedPrice(recurringPrice = PriceFormatter.format(BigDecimal.valueOf(amount)), duration = durationLabel ?: "")
