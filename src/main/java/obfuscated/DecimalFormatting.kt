/*
 * Formats BigDecimal amounts to two decimals rounded half-up. getFractionPart returns only the two
 * digits after the point, and formatGerman renders the whole value with German separators.
 */
package obfuscated

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@AnnotationD object DecimalFormatting {

    fun getFractionPart(decimal: BigDecimal): String {
        val fractionPart = decimal.remainder(BigDecimal.ONE)
        val result = fractionPart.setScale(2, RoundingMode.HALF_UP).toString()
        // 12.345 leaves remainder 0.345, which becomes "0.35", and index 1 gives "35". For -1.5
        // the remainder -0.5 becomes "-0.50", which gives "50".
        return result.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
    }

    fun formatGerman(decimal: BigDecimal): String {
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.HALF_UP

        // Swaps the point for a comma, so 1234.5 prints as "1234,50"; the pattern has no grouping
        // separator.
        val symbols = DecimalFormatSymbols.getInstance(Locale.GERMANY)
        df.decimalFormatSymbols = symbols
        return df.format(decimal)
    }
}
