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

    /** The amount's number part as [format] shows it, without the currency ("1,50"). */
    fun formatValue(amount: BigDecimal): String =
        NumberFormat.getNumberInstance(Locale.GERMANY).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(amount)

    /** The currency [format] shows after the amount ("€"). */
    fun formatUnit(amount: BigDecimal): String =
        NumberFormat.getCurrencyInstance(Locale.GERMANY).currency!!.getSymbol(Locale.GERMANY)
}
