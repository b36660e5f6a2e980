package obfuscated

/**
 * Drag start target selector.
 *
 * @property target Target to select when the event is accepted.
 */
private class DragStartTargetSelector(
    private val shouldStartDragAndDrop: (DragStartEvent) -> Boolean,
    private val target: DropTarget
) : Function1<DragStartEvent, DropTarget?> {
    /**
     * Returns the fixed target only when the predicate accepts the event, and null otherwise.
     */
    override fun invoke(event: DragStartEvent): DropTarget? {
        return if (shouldStartDragAndDrop(event)) target else null
    }
}
