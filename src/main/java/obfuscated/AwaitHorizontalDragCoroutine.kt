/*
 * Resumes a suspended wait on one tracked pointer. Each delivered pointer event is searched for
 * the tracked id. If that pointer has lifted, tracking moves to another pressed pointer. The loop
 * ends on a nonzero pan in the high 32-bit float component, or when no suitable pointer remains.
 * Locals are stashed in scope and pointerRef across each suspension and restored in state 1.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.foundation.gestures.DragGestureDetectorKt",
    f = "DragGestureDetector.kt",
    l = [1092],
    m = "awaitHorizontalDragOrCancellation-rnUCldI"
)
internal class AwaitHorizontalDragCoroutine protected constructor() : ContinuationImpl(null) {

    var scope: Any? = null

    var pointerRef: Any? = null

    private var result: Any? = null

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting and then subtracting the sign bit clears any sign flag left on label, so the
        // plain state number remains; for example, 1 stays 1.
        this.label = this.label or Integer.MIN_VALUE
        val state = this.label - Integer.MIN_VALUE
        this.label = state

        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (state) {
            0 -> {
                ResultKt.throwOnFailure(result)
                throw NullPointerException()
            }

            1 -> {
                // Restores the pointer id holder and the scope that were stored just before the
                // last suspension.
                val pointerId = pointerRef as Ref.LongRef
                val pointerScope = scope as PointerInputScope
                ResultKt.throwOnFailure(result)
                // On resume, result carries the next pointer event to inspect.
                var event: Any? = result
                var change: PointerEventHit? = null
                while (true) {
                    val motionEvent = event as MotionEventInfo
                    val pointers = motionEvent.pointers
                    val size = pointers.size
                    // Declared inside the outer loop, so every new event's pressed-pointer search
                    // starts again at the first pointer.
                    var pressedIndex = 0
                    var index = 0
                    var match: PointerEventHit?

                    while (true) {
                        if (index >= size) {
                            match = null
                            break
                        }
                        val candidate = pointers[index]
                        if (PointerId.areEqual(candidate.id, pointerId.element)) {
                            match = candidate
                            break
                        }
                        index++
                    }

                    change = match
                    // The tracked id is absent from this event, so the loop exits with change null
                    // and the method returns null.
                    if (change == null) {
                        break
                    }

                    // The tracked pointer was lifted: tracking moves to the first pointer still
                    // pressed, or the loop ends if none is pressed.
                    if (GestureStateKt.isConsumedUp(change)) {
                        val remaining = motionEvent.pointers
                        val remainingSize = remaining.size

                        var pressed: PointerEventHit?
                        while (true) {
                            if (pressedIndex >= remainingSize) {
                                pressed = null
                                break
                            }
                            val candidate = remaining[pressedIndex]
                            if (candidate.pressed) {
                                pressed = candidate
                                break
                            }
                            pressedIndex++
                        }

                        if (pressed == null) {
                            break
                        }

                        pointerId.element = pressed.id
                    } else if (Float.fromBits(
                            (GestureStateKt
                                .getPanOffset(change, true) shr 32)
                                .toInt()
                        ) != 0.0f
                    ) {
                        // A nonzero value in the pan offset's high 32 bits, read as a float, ends
                        // the wait with this change.
                        break
                    }

                    // Saved before suspending so that state 1 can restore them; label 1 routes the
                    // resume back into this branch.
                    this.scope = pointerScope
                    this.pointerRef = pointerId
                    this.label = 1

                    // If the await suspends, the marker is returned, and the loop continues later
                    // through state 1.
                    event = pointerScope.dispatchScroll(PointerPass.Main, this)
                    if (event == suspended) return suspended
                }

                // A consumed change is reported as null, the same as a lost pointer.
                if (change != null && !change.isConsumed()) {
                    return change
                }
                return null
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}
