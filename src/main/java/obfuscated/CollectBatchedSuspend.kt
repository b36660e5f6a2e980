package obfuscated

/**
 * Passes a batch to [callback] and adds its non-null result to [result].
 */
@GeneratedMarker
internal class BatchCollector(
    private val result: MutableList<Any?>,
    private val callback: suspend (List<Any?>) -> List<Any?>?,
) : suspend (List<Any?>) -> Unit {
    /**
     * Results are appended in call order; a null result adds nothing, and an empty list adds
     * nothing either.
     */
    override suspend fun invoke(batch: List<Any?>) {
        val batchResult = callback(batch)
        if (batchResult != null) {
            result.addAll(batchResult)
        }
    }
}
