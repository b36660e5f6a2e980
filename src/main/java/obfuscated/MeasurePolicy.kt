/*
 * Single-method interface that measures lazy content within the given constraints and can be
 * written as a lambda.
 */
package obfuscated

fun interface MeasurePolicy {
    fun LazyMeasureScope.measure(
        constraints: Constraints
    ): MeasureResult
}
