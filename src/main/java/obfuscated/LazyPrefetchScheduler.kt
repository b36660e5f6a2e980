/*
 * Schedules item prefetch work on the executor of a PrefetchHost. Each request carries a deadline
 * and the shared metrics. It goes to a priority-aware executor, as a normal or prioritized
 * request, or else to a plain execute call. Without prefetchState, requests are dropped and
 * scheduling returns NestedPrefetchController as the handle. PrefetchSlot collects nested
 * precomposition requests for one index without submitting them.
 */
package obfuscated

import java.util.ArrayList

internal class LazyPrefetchScheduler(
    var subcomposeState: PrefetchExecutor? = null,
    var contentFactory: ((Int) -> Unit)? = null,
) {
    var prefetchState: PrefetchHost? = null
    var lastRequestedIndex = -1
    var lastPrefetchIndex = -1
    val scheduledPrefetches = PrefetchMetrics()
    var prefetchGeneration: Int = 0

    /**
     * Schedules a prefetch request for the item at [index].
     * Returns a no-op handle when there is no prefetch state.
     */
    fun schedulePrefetch(
        index: Int,
        targetTimeNs: Long,
        prioritized: Boolean,
        onPrecompositionComplete: (Int) -> Unit,
    ): PrefetchHandle {
        val state = prefetchState ?: return NestedPrefetchController
        val executor = state.executor
        // The executor also serves as the work tree only when it supports priorities; otherwise
        // the request gets null.
        val workTree = if (executor is PriorityPrefetchExecutor) {
            executor
        } else null

        val workSet = scheduledPrefetches
        val handle = state.Request(index, workSet, workTree, onPrecompositionComplete)
        handle.deadline = PrefetchDeadline(targetTimeNs)
        if (executor is PriorityPrefetchExecutor) {
            if (prioritized) executor.schedulePrioritized(handle) else executor.schedule(handle)
        } else {
            executor.execute(handle)
        }
        Tracing.traceValue(index, "compose:lazy:schedule_prefetch:index")
        return handle
    }

    inner class PrefetchSlot(override val index: Int) : NestedPrefetchScope {
        val handles = ArrayList<PrefetchHandle>()

        override fun schedulePrecomposition(itemIndex: Int) {
            val state = prefetchState ?: return
            val executor = state.executor
            val workTree = if (executor is PriorityPrefetchExecutor) {
                executor
            } else null

            val workSet = scheduledPrefetches
            val handle = state.Request(itemIndex, workSet, workTree, null)
            // The handle is only stored here and is not submitted to the executor, unlike in
            // schedulePrefetch.
            handles.add(handle)
        }
    }

    interface PrefetchHandle {
        fun cancel()
        fun execute()
    }

    interface ItemProvider {
        fun getItemKey(index: Int): Long
        fun getItemCount(): Int
    }
}
