package obfuscated

/**
 * Bumps the painter's int state when it still matches lastCacheKey.
 */
internal class IncrementCounterAction(private val painter: CountingPainter) : () -> Unit {
    override fun invoke() {
        // Increments only when lastCacheKey equals the current value, so repeated calls without a
        // cache update advance it once.
        if (painter.lastCacheKey == (painter.intrinsicSizeState as MutableIntStateImpl).value) {
            val current = (painter.intrinsicSizeState as MutableIntStateImpl).value
            (painter.intrinsicSizeState as MutableIntStateImpl).value = current + 1
        }
    }
}
