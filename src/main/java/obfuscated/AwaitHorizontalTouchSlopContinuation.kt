/*
 * Follows one pointer through pointer events until a TouchSlopDetector reports that slop was
 * crossed and the callback consumes the change, which is then returned. Each invokeSuspend call
 * restores its locals from the fields and resumes at the state held in label. Before every
 * awaitPointerEvent suspension it writes the locals back and sets label to 1 (waiting for a Main
 * pass) or 2 (waiting for a Final pass with pendingChange set). The result is null when the
 * pointer is gone, when another handler consumes it, or when no pressed pointer remains.
 */
package obfuscated

import androidx.compose.foundation.gestures.u

@CoroutineDebugInfo(c = "androidx.compose.foundation.gestures.DragGestureDetectorKt", f = "DragGestureDetector.kt", l = [1105, 1145], m = "awaitHorizontalTouchSlopOrCancellation-jO51t88")
internal class AwaitHorizontalTouchSlopContinuation : ContinuationImpl {
    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var event: Any? = result
        this.result = result
        label = label or Int.MIN_VALUE
        val gestureValue = u.a
        // Clears the flag bit again to get the state to resume in
        val state = label - Int.MIN_VALUE
        label = state
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state == 0) {
            val orientation = Orientation.Vertical
            throw NullPointerException()
        }
        val slop: Float
        val detector: TouchSlopDetector
        val ref: Ref.LongRef
        val scope: AwaitPointerEventScope
        val callback: (PointerInputChange, Float) -> Unit
        if (state != 1) {
            if (state != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            slop = touchSlop
            val pending = pendingChange as PointerInputChange
            detector = slopDetector as TouchSlopDetector
            ref = pointerRef as Ref.LongRef
            scope = pointerScope as AwaitPointerEventScope
            callback = onSlopReached as (PointerInputChange, Float) -> Unit
            // Back from the Final-pass wait: if another handler consumed the pending change in the
            // meantime, the wait ends with null.
            if (pending.isConsumed) {
                return null
            }
            // Label 1 means the next resume delivers a Main-pass event to the loop below;
            // pendingChange is cleared because no Final check is waiting.
            onSlopReached = callback
            pointerScope = scope
            pointerRef = ref
            slopDetector = detector
            pendingChange = null
            touchSlop = slop
            label = 1
            event = scope.awaitPointerEvent(PointerEventPass.Main, this)
            if (event === suspended) {
                return suspended
            }
        } else {
            slop = touchSlop
            detector = slopDetector as TouchSlopDetector
            ref = pointerRef as Ref.LongRef
            scope = pointerScope as AwaitPointerEventScope
            callback = onSlopReached as (PointerInputChange, Float) -> Unit
        }
        while (true) {
            val changes = (event as PointerEvent).changes
            var dragEvent: PointerInputChange? = null
            // The change that is followed is the first one whose id equals the tracked id in ref.
            for (index in 0 until changes.size) {
                val change = changes[index]
                if (PointerIds.equal(change.id, ref.element)) {
                    dragEvent = change
                    break
                }
            }
            if (dragEvent == null || dragEvent.isConsumed) {
                break
            }
            if (PointerChanges.isLifted(dragEvent)) {
                // Continues with another pointer that is still pressed
                var otherDown: PointerInputChange? = null
                for (index in 0 until changes.size) {
                    val change = changes[index]
                    if (change.pressed) {
                        otherDown = change
                        break
                    }
                }
                if (otherDown == null) {
                    break
                }
                // Only the tracked id changes here; the detector is not fed, and the loop waits
                // for the next Main-pass event.
                ref.element = otherDown.id
            } else {
                // The detector keeps state across calls, which is why it is reset below, and it
                // returns a packed offset.
                val offset = detector.addPointerInputChange(dragEvent, slop)
                // The packed unspecified offset means the slop has not been crossed yet
                if ((offset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // The upper 32 bits are read as the first float component, so an upper half
                    // holding the bits of 12.5f gives the callback 12.5f.
                    val x = Float.fromBits((offset shr 32).toInt())
                    callback(dragEvent, x)
                    // If the callback consumes the change, that accepts the drag, and the change
                    // becomes the result.
                    if (dragEvent.isConsumed) {
                        return dragEvent
                    }
                    // Otherwise the slop must be crossed again, counted from this event on.
                    detector.reset()
                } else {
                    // The slop is not crossed yet, so the change is saved as pendingChange and the
                    // coroutine waits for a Final-pass event, where consumption by other handlers
                    // can still cancel the gesture.
                    onSlopReached = callback
                    pointerScope = scope
                    pointerRef = ref
                    slopDetector = detector
                    pendingChange = dragEvent
                    touchSlop = slop
                    label = 2
                    if (scope.awaitPointerEvent(PointerEventPass.Final, this) === suspended) {
                        return suspended
                    }
                    // This is reached only when the Final-pass wait returns without suspending; it
                    // repeats the pendingChange check that a label 2 resume does.
                    if (dragEvent.isConsumed) {
                        break
                    }
                }
            }
            onSlopReached = callback
            pointerScope = scope
            pointerRef = ref
            slopDetector = detector
            pendingChange = null
            touchSlop = slop
            label = 1
            event = scope.awaitPointerEvent(PointerEventPass.Main, this)
            if (event === suspended) {
                return suspended
            }
        }
        return null
    }

    var label: Int = 0
    var onSlopReached: Any? = null
    var pointerScope: Any? = null
    var pointerRef: Any? = null
    var slopDetector: Any? = null
    /**
     * This is set only while label is 2, so a resume can check whether that change was consumed.
     */
    var pendingChange: Any? = null
    var touchSlop: Float = 0.0F
    var result: Any? = null

    protected constructor() : super(null)
}
