package obfuscated

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A data volume in bytes expressed in one unit (kB, MB, GB, TB; 1024-based), for the small text
 * widget. Written from its callers: [unitSize] 0 picks the largest unit not above the volume;
 * with [keepUnit] false the unit is picked from the volume even when [unitSize] is given.
 * At most [maxFractionDigits] decimals are shown (cut off, not rounded up).
 */
class VolumeFormatter(
    private val maxFractionDigits: Int,
    private val bytes: Long,
    unitSize: Long,
    keepUnit: Boolean,
    private val minFractionDigits: Int = 0
) {

    val unitSize: Long = if (unitSize > 0 && keepUnit) unitSize else unitFor(bytes)

    fun volume(): String = DecimalFormat().apply {
        isGroupingUsed = false
        maximumFractionDigits = maxFractionDigits
        minimumFractionDigits = minFractionDigits
        roundingMode = RoundingMode.DOWN
    }.format(bytes.toDouble() / unitSize)

    fun unit(): String = when (unitSize) {
        KB -> "kB"
        MB -> "MB"
        GB -> "GB"
        else -> "TB"
    }

    private companion object {
        const val KB = 1024L
        const val MB = 1024L * KB
        const val GB = 1024L * MB
        const val TB = 1024L * GB

        fun unitFor(bytes: Long): Long = when {
            bytes >= TB -> TB
            bytes >= GB -> GB
            bytes >= MB -> MB
            else -> KB
        }
    }
}
