/*
 * Sends items in chunks sized by the current batching setting: single items go through process,
 * larger chunks through processItems, then fetchSettings runs.
 */
package obfuscated

internal class DispatchBatchingJob(
    private val router: DispatchRouter,
    private val items: List<DispatchItem>,
) {
    suspend fun run() {
        val settings = router.e.currentSettings()
        val maxBatchSize = settings.batching.batchSize

        // Five items with batch size 2 give chunks of 2, 2 and 1.
        for (chunk in items.chunked(maxBatchSize)) {
            if (chunk.size == 1) {
                router.f.process(chunk.first())
            } else {
                router.f.processItems(chunk)
            }
        }

        router.e.fetchSettings()
    }
}
