/*
 * Adds each received index list to one mapping's match list, paired with the span from its
 * smallest to its largest index.
 */
package obfuscated

private class MappingRangeCollector(
    private val mappingIndex: Int,
    private val mappingMatches: List<MutableList<SourceMapping.Match>>
) : LambdaBase<Unit>(1), (List<Int>) -> Unit {
    override fun invoke(indices: List<Int>) {
        mappingMatches[mappingIndex].add(SourceMapping.Match(indices, IntRange(indices.min(), indices.max())))
    }
}
