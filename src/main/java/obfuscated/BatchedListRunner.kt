package obfuscated

import kotlin.math.ceil
import kotlin.math.min

@GeneratedMarker
@Keep2
object BatchedListRunner {
    /**
     * Runs [block] on [list] in batches of 999 elements and returns the collected elements.
     */
    suspend fun <T> processListInBatchesOf999(
        list: List<T>,
        block: suspend (List<T>) -> Unit
    ): List<T> {
        val results = mutableListOf<T>()
        // A chunk is appended only after block returns, so a throwing block stops collection at
        // that chunk.
        processListBatches(999, list) { chunk ->
            block(chunk)
            results.addAll(chunk)
        }
        return results.toList()
    }

    /**
     * Runs [block] on consecutive sublists of [list] holding at most [batchSize] elements each.
     */
    suspend fun <T> processListBatches(
        batchSize: Int,
        list: List<T>,
        block: suspend (List<T>) -> Unit
    ) {
        // Zero is rejected before it reaches the batch-count division below.
        if (batchSize == 0) throw IllegalArgumentException("Failed to run batched! 'batchSize' must be greater than zero.")
        // The batch count rounds up: 2500 elements at 999 give batches of 999, 999 and 502.
        for (i in 0 until ceil(list.size.toDouble() / batchSize).toInt()) {
            val start = i * batchSize
            // The end is clamped to list.size for the last batch; subList returns a view, not a
            // copy.
            block(
                list.subList(start, (start + min((list.size - start).toDouble(), batchSize.toDouble())).toInt())
            )
        }
    }

    /**
     * Runs [block] on consecutive batches of [set] holding at most [batchSize] elements,
     * each copied into a new set.
     */
    suspend fun <T> processSetBatches(
        batchSize: Int,
        set: Set<T>,
        block: suspend (Set<T>) -> Unit
    ) {
        if (batchSize == 0) throw IllegalArgumentException("Failed to run batched! 'batchSize' must be greater than zero.")
        for (i in 0 until ceil(set.size.toDouble() / batchSize).toInt()) {
            val start = i * batchSize
            val end =
                (start + min((set.size - start).toDouble(), batchSize.toDouble())).toInt()
            val subset = mutableSetOf<T>()
            // elementAt walks the set from its start each time, so batches follow the set's
            // iteration order.
            for (i2 in start until end) subset.add(set.elementAt(i2))
            block(subset)
        }
    }

    suspend fun <T> processListLarge(list: List<T>, block: suspend (List<T>) -> Unit) {
        processListBatches(999, list, block)
    }
}
