package obfuscated

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats amounts of money in euros as the app shows them (German form, e.g. "1,50 €").
 */
object PriceFormatter {

    fun format(amount: BigDecimal): String =
        NumberFormat.getCurrencyInstance(Locale.GERMANY).format(amount)
}
