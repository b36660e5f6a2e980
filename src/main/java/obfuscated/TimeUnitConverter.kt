package obfuscated

import java.util.concurrent.TimeUnit

/**
 * Converts a duration given in the source [TimeUnit] to the target [TimeUnit].
 */
fun convertDouble(
    duration: Double,
    sourceUnit: TimeScale,
    targetUnit: TimeScale
): Double {
    // Converting one unit to a coarser target gives 0, e.g. 1 ms to seconds. In that case the
    // duration is divided instead, so 1500 ms becomes 1.5 s.
    val convert = targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)
    return if (convert > 0L) {
        duration * convert
    } else {
        duration / sourceUnit.timeUnit.convert(1L, targetUnit.timeUnit)
    }
}

/**
 * Converts a duration given in the source [TimeUnit] to the target [TimeUnit].
 */
fun convertLong(
    duration: Long,
    sourceUnit: TimeScale,
    targetUnit: TimeScale
): Long {
    // TimeUnit.convert truncates toward zero and clamps to Long.MIN_VALUE or Long.MAX_VALUE on
    // overflow.
    return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
}

/** Actual conversion of units */
fun convertLongUnit(
    duration: Long,
    sourceUnit: TimeScale,
    targetUnit: TimeScale
): Long {
    return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
}
