/*
 * Each call stores the merger's combination of the content insets and the given measurer into the
 * shared insets state.
 */
package obfuscated

private class WindowInsetsCombiner(
    private val safeInsets: SafeInsetsRef,
    private val contentWindowInsets: LayoutMeasurer
): (LayoutMeasurer) -> Unit {
    override fun invoke(measurer: LayoutMeasurer) {
        safeInsets.state.value = WindowInsetsMerger.combine(contentWindowInsets, measurer)
    }

}
