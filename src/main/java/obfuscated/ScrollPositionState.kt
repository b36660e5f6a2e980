/*
 * Holds a scroll position as index and offset counters, with a PrefetchSmoother that follows the
 * index. It also keeps flags for a pending scroll.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class ScrollPositionState(
    initialIndex: Int = 0,
    initialOffset: Int = 0,
) {
    val indexState = CounterFactory.createCounter(initialIndex)
    val offsetState = CounterFactory.createCounter(initialOffset)
    val smoother = PrefetchSmoother(initialIndex, 30, 100)

    fun update(
        index: Int,
        offset: Int,
    ) {
        // Negative indices go to failPrecondition before any state changes, so a rejected call
        // leaves the position untouched.
        if (!(index >= 0f)) {
            failPrecondition("Index should be non-negative ($index)")
        }
        indexState.value = index
        // The smoother jumps straight to the new index rather than easing toward it.
        smoother.snapTo(index)
        offsetState.value = offset
    }

    var hasPendingScroll: Boolean = false

    var pendingValue: Any? = null
}
