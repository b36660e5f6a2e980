/*
 * Each call stores the window insets, minus the given insets, into the holder's state.
 */
package obfuscated

private class InsetsConsumer(
    private val unconsumedInsets: InsetsHolder,
    private val windowInsets: LayoutMeasurer,
) : (LayoutMeasurer) -> Unit {

    override fun invoke(insets: LayoutMeasurer) {
        unconsumedInsets.state.value = windowInsets.excluding(insets)
    }

}
