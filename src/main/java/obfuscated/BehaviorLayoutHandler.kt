/*
 * Callback that takes a Long, builds a layout event from it plus the identifier and description,
 * and submits that event with the layout context to the outer handler's task scope.
 */
package obfuscated

/**
 * Layout behavior handler of the [LayoutRequest].
 */
private class BehaviorLayoutHandler(
    private val outer: LayoutHandler,
    private val behavior: LayoutRequest.Behavior,
    private val description: String,
    private val identifier: String,
    private val layoutContext: LayoutContext
) : (Long) -> LayoutResult {
    override fun invoke(value: Long): LayoutResult {
        val source: TaskScope = outer.source
        source.submit(LayoutEvent.create(value, identifier, description), layoutContext)
        // The event has already been submitted by this point, so a CANCEL behavior still sends it
        // and only changes the result returned.
        if (behavior == LayoutRequest.Behavior.CANCEL) {
            return LayoutResult.CANCEL
        }
        return LayoutResult.FINISHED
    }
}
