package de.talvovio.meincongstar.core.util

import java.math.BigDecimal
import java.math.RoundingMode

object CoroutineUtils {
    /** An amount split into its whole euros and its two-digit cents: 21.49 gives ("21", "49"). */
    fun splitAmount(amount: Double): Pair<String, String> {
        val cents = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).unscaledValue().abs().toLong()
        val sign = if (amount < 0) "-" else ""
        return "$sign${cents / 100}" to (cents % 100).toString().padStart(2, '0')
    }
}
