/*
 * Passes every DragGestureScope member to delegate and forwards each tick's nanoTime to the
 * density node's dragHandler.
 */
package obfuscated

class ForwardingDensityScope(
    val delegate: DragGestureScope,
    val density: DragAndDropNode2,
) : TimeTickListener,
    DragGestureScope by delegate {

    override fun onTick(
        nanoTime: Long,
    ) =
        density.dragHandler.onTick(nanoTime)
}
