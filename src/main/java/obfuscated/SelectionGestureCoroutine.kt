/*
 * Runs one selection gesture. It waits for the first down event, records it in the click counter,
 * then picks a handler from the pointer type. A precise pointer with any bit of 0x21 set in its
 * buttons, and no consumed change, goes to mouse selection. A non-precise pointer goes to touch
 * handling, split on the click count. A precise pointer that fails either mouse condition returns
 * without handling.
 */
package obfuscated

@GeneratedMarker
internal class SelectionGestureCoroutine(
    val clicksCounter: ClickRateTracker,
    val mouseSelectionObserver: PointerEventSink,
    val textDragObserver: GestureListener
) {

    suspend fun invokeSuspend(scope: GestureScope) {
        val down = SelectionGestureHandlers.awaitDown(scope) as MotionEventInfo
        // The counter is updated before branching, so clicks already includes this press when
        // touch handling reads it.
        clicksCounter.update(down)
        val isMouse = SelectionGestureHandlers.isPrecisePointer(down)
        if (isMouse && (down.buttons and 0x21) != 0) {
            val changes = down.changes as List<*>
            val size = changes.size
            var i = 0
            var found = false
            // Stops at the first consumed change, because a single consumed change is enough to
            // skip mouse selection.
            while (i < size) {
                if ((changes[i] as PointerEventHit).isConsumed()) {
                    found = true
                    break
                }
                i++
            }
            if (!found) {
                SelectionGestureHandlers.mouseSelection(scope, mouseSelectionObserver, clicksCounter, down)
                return
            }
        }

        if (!isMouse) {
            // clicks == 1 chooses first-press handling; any other count, including 0, chooses
            // subsequent-press handling.
            if (clicksCounter.clicks == 1) {
                SelectionGestureHandlers.touchSelectionFirstPress(scope, textDragObserver, down)
            } else {
                SelectionGestureHandlers.touchSelectionSubsequentPress(scope, textDragObserver, down)
            }
        }
    }
}
