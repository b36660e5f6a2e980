/*
 * Splits a byte count into a 1024-based unit from KB to TB, whole units and a truncated hundredths
 * part. It formats the value with German decimal symbols, such as a comma separator. init picks
 * the unit; unitLabel and formatValue read the stored fields.
 */
package obfuscated

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@KMConstructor
public class ByteSizeFormatter(bytes: Long, public val allowFraction: Boolean, decimals: Int = 2, maxSize: Long = Long.MAX_VALUE) {
  public val unitBytes: Long
  public val wholeUnits: Long
  public val fractionPercent: Int
  public val formatter: DecimalFormat = DecimalFormat().apply {
    maximumFractionDigits = decimals
    isGroupingUsed = false
    decimalFormatSymbols = germanSymbols
  }

  init {
    // Zero and negative counts fall under KB. Without allowFraction, 1.5 GB (1610612736 bytes) is
    // not whole, so MB is chosen and gives 1536 MB.
    val unitSize = when {
      bytes < 1024 * 1024 -> 1024L
      bytes < 1024 * 1024 * 1024 -> 1024L * 1024
      bytes < 1024L * 1024 * 1024 * 1024 -> if (!allowFraction && (bytes / 1024.0 / 1024 / 1024).let {
          Math.rint(it) != it
        }) 1024L * 1024 else 1024L * 1024 * 1024
      else -> if (!allowFraction && (bytes / 1024.0 / 1024 / 1024 / 1024).let {
          Math.rint(it) != it
        }) 1024L * 1024 * 1024 else 1024L * 1024 * 1024 * 1024
    }
    // If maxSize is not one of the four unit sizes, unitLabel returns an empty string.
    unitBytes = minOf(maxSize, unitSize)
    wholeUnits = bytes / unitBytes
    // KB never has a fraction. With allowFraction, 1.5 GB gives wholeUnits 1 and remainder
    // 536870912/1073741824·100 = 50, formatted "1,5".
    fractionPercent = if (unitBytes == 1024L) 0 else ((bytes % unitBytes).toDouble() / unitBytes * 100).toInt()
  }

  public fun unitLabel(): String = when (unitBytes) {
    1024L -> "KB"
    1024L * 1024 -> "MB"
    1024L * 1024 * 1024 -> "GB"
    1024L * 1024 * 1024 * 1024 -> "TB"
    else -> ""
  }

  public fun formatValue(): String =
    if (!allowFraction || fractionPercent == 0) wholeUnits.toString() else formatter.format(wholeUnits + fractionPercent / 100.0)

  public companion object {
    private val germanSymbols: DecimalFormatSymbols = DecimalFormatSymbols(Locale.GERMAN)
  }
}
