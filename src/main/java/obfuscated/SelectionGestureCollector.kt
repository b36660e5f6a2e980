/*
 * Waits for the first pointer down in an AwaitPointerEventScope, then hands the gesture to mouse
 * selection or touch selection depending on the event. It runs as a resumable state machine: label
 * 0 starts the wait, label 1 resumes with the down event, and labels 2 and 3 record that mouse or
 * touch selection started and then finish with Unit. The scope is kept in spilledScope across the
 * first suspension and cleared before the final handoff.
 */
package obfuscated

@DebugMetadata(c = "androidx.compose.foundation.text.selection.SelectionGesturesKt\$selectionGestureInput\$1\$1", f = "SelectionGestures.kt", l = [107, 113, 115], m = "invokeSuspend")
internal class SelectionGestureCollector(
    val clicksCounter: ClicksCounter,
    continuation: Continuation2<*>?,
    val mouseSelectionObserver: MouseSelectionObserver,
    val textDragObserver: TextDragObserver
) : RestrictedSuspendLambda(continuation), Function2<AwaitPointerEventScope, Continuation2<Unit>, Any?> {
    private var spilledScope: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val observer = mouseSelectionObserver
        val collector = SelectionGestureCollector(clicksCounter, completion, observer, textDragObserver)
        // The receiver scope passed to create is stored so that invokeSuspend can read it at label
        // 0.
        collector.spilledScope = value
        return collector
    }

    override fun invoke(p1: AwaitPointerEventScope, p2: Continuation2<Unit>): Any? {
        return (create(p1, p2) as SelectionGestureCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var v: AwaitPointerEventScope
        val o: Any?

        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                v = spilledScope as AwaitPointerEventScope
                spilledScope = v
                label = 1
                o = SelectionGestures.awaitDown(v, this)
                if (o == suspended) return suspended
            }
            1 -> {
                v = spilledScope as AwaitPointerEventScope
                ResultUtils.throwOnFailure(result)
                o = result
            }
            2, 3 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val u = o as PointerEvent
        // Mouse selection needs a precise pointer with at least one button bit from 0x21 set.
        if (SelectionGestures.isPrecisePointer(u) && (u.buttons and 0x21) != 0) {
            @Suppress("UNCHECKED_CAST")
            val list = u.changes as List<PointerInputChange>
            var i = 0
            while (true) {
                // Mouse selection starts only when no change has been consumed yet
                if (i >= list.size) {
                    spilledScope = null
                    label = 2
                    if (SelectionGestures.mouseSelection(v, mouseSelectionObserver, clicksCounter, u, this) == suspended) return suspended
                    return Unit
                }
                if (list[i].isConsumed()) {
                    // One consumed change ends the scan without mouse selection, and because the
                    // pointer is precise the touch branch is also skipped and Unit is returned;
                    // for example, changes [unconsumed, consumed] stop at i = 1.
                    break
                }
                i++
            }
        }

        if (!SelectionGestures.isPrecisePointer(u)) {
            spilledScope = null
            label = 3
            if (SelectionGestures.touchSelection(v, textDragObserver, u, this) == suspended) return suspended
        }

        return Unit
    }
}
