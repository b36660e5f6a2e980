/*
 * Measure result that reports the lookahead delegate's size and passes alignment lines, rulers and
 * child placement through to the wrapped result.
 */
package obfuscated

class MeasureResultWrapper(
    val measureResult: MeasureResult,
    coordinator: LayoutModifierNodeCoordinator,
) : MeasureResult {
    override val width: Int
    override val height: Int
    override val alignmentLines: Map<AlignmentLine, Int> get() = measureResult.alignmentLines
    override val rulers: (RulerScope.() -> Unit)? get() = measureResult.rulers
    override fun placeChildren() {
        measureResult.placeChildren()
    }

    /**
     * Size is read once at construction. The coordinator must already have a lookahead delegate,
     * or the !! throws NullPointerException.
     */
    init {
        width = coordinator.lookaheadDelegate!!.width
        height = coordinator.lookaheadDelegate!!.height
    }
}
