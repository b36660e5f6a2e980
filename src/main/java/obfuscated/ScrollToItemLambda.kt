package obfuscated

/**
 * Scroll block run by [LazyGridState] when animating to the item at [index].
 */
internal class ScrollToItemLambda(
    private val state: LazyGridState,
    private val index: Int,
    private val scrollOffset: Int
) : suspend (FloatTransform) -> Unit {
    override suspend fun invoke(scope: FloatTransform) {
        val adapter = ScrollAdapter(scope, this.state)
        // Each read of state.e must hold a vi4, or the cast throws ClassCastException.
        val scaledValue = (state.e.value as vi4).j * 100
        val layoutValue = (state.e.value as vi4).i
        SeekSolver.seekToOffset(adapter, index, scrollOffset, scaledValue, layoutValue)
    }
}
