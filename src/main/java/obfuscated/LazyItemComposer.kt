/*
 * Schedules prefetch work for the entries of one line of a lazy layout. composeItems reads the
 * current measured layout without observing snapshot reads. It asks the layout's lineItems
 * function for line i, and hands each entry's index and constraints to the state's prefetcher. The
 * handles come back in entry order.
 */
package obfuscated

import java.util.ArrayList

@GeneratedMarker
class LazyItemComposer(val itemProviderState: LazyLayoutStateHolder) : SerializableMarker {

    fun composeItems(i: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val snapshots = SnapshotObserver.Companion
        val state = itemProviderState
        val current = snapshots.currentSnapshot()
        val observer = current?.readObserver()
        // Reading in a non-observable snapshot keeps this lookup from subscribing the caller to
        // layout state changes; the finally block restores the previous state even if a cast
        // throws.
        val previous = snapshots.enterNonObservable(current)
        try {
            // useCached selects cachedLayout; otherwise the layout comes from the computed
            // layoutState.
            val layout = if (state.useCached) {
                state.cachedLayout
            } else {
                (state.layoutState as ComputedState).value as MeasuredLayout?
            }
            // With no layout yet, the returned list is empty.
            if (layout != null) {
                // One counter, starting at 1, is shared by every CompositionLambda created in this
                // call.
                val counter = AtomicCounters.IntHolder()
                counter.element = 1
                val items = layout.lineItems.invoke(i) as List<*>
                val size = items.size
                for (position in 0 until size) {
                    val item = items[position] as GradientStop
                    val prefetcher = state.prefetcher
                    val itemIndex = (item.first() as Number).toInt()
                    val constraints = (item.second() as SizeUtils).value
                    LazyLayoutStateHolder.Companion
                    // Each scheduled lambda captures line i, the layout, the whole items list and
                    // the shared counter, not just its own entry.
                    list.add(prefetcher.schedule(itemIndex, constraints, false, CompositionLambda(null, counter, items, null, i, layout)))
                }
            }
        } finally {
            snapshots.restoreNonObservable(current, previous, observer)
        }
        return list
    }
}
