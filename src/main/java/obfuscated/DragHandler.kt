package obfuscated

/**
 * Declares a check for whether a handler type can drag, and a suspending drag.
 */
@ExperimentalMarker
interface DragHandler : DragHandlerBase {
    fun canDrag(dragHandlerType: DragHandlerType): Boolean

    suspend fun drag(dragHandlerType: DragHandlerType)
}
