/*
 * Stores a timestamped position sample. toString omits flags and formats position through
 * NoopBudget.asString.
 */
package obfuscated

@FloatPairAnnotation
class HistoricalChange(
    val uptimeMillis: Long,
    val position: Long,
    val flags: Long,
) {
    override fun toString(): String = "HistoricalChange(" +
            "uptimeMillis=$uptimeMillis, position=${NoopBudget.asString(position)})"
}
