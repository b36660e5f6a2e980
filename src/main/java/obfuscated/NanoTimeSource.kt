/*
 * Time source singleton that records System.nanoTime() once at initialization as its start.
 */
package obfuscated

object NanoTimeSource : TimeMeasure.ComparableMarks {
    @JvmField
    val startNanos: Long = System.nanoTime()

    override fun toString(): String {
        return "TimeSource(System.nanoTime())"
    }
}
