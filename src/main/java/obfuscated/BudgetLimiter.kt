/*
 * Implements DefaultRangeOps over a BudgetSource. While enabled, createEmptyRange takes up to size
 * from the source, and getZeroDelta returns the source's delta for rangeTo. While disabled, both
 * return zero.
 */
package obfuscated

/** Passes remaining amounts to [source] while [enabled] is set. */
@KMConstructor
public class BudgetLimiter(public val source: BudgetSource, public var enabled: Boolean) : DefaultRangeOps {
  public override suspend fun createEmptyRange(index: Long, size: Long): LongResult {
    if (!enabled) return LongResult(0L)

    var result = 0L
    // An empty source contributes 0 before LongResult.adjust combines it with size.
    if (!source.isEmpty) result = source.take(size).value
    result = LongResult.adjust(size, result)
    return LongResult(result)
  }

  public override fun getZeroDelta(rangeFrom: Long, rangeTo: Long,
    delta: Int): Long {

    if (!enabled) return 0

    val deficits = source.deltaFor(rangeTo)
    return deficits
  }
}
