/*
 * Orders gradient stops by their StopValue sort key, comparing tie-break keys only when the sort
 * keys are equal.
 */
package obfuscated

internal object FloatPairComparator : Comparator<GradientStop> {
    override fun compare(first: GradientStop, second: GradientStop): Int {
        // Each cast throws ClassCastException if value() returns something other than a StopValue.
        val compare = (first.value() as StopValue).sortKey.compareTo((second.value() as StopValue).sortKey)

        return when (compare) {
            0 -> return (first.value() as StopValue).tieBreakKey.compareTo((second.value() as StopValue).tieBreakKey)
            else -> compare
        }
    }
}
