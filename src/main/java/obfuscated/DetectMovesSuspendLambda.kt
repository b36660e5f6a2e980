package obfuscated

import kotlin.coroutines.coroutineContext

// Runs the move detector inside the pointer event scope, bound to the caller's context
@GeneratedMarker
internal suspend fun detectMovesSuspend(
    detectMoves: DragGestureScope,
    pointerEventPass: EventPass,
    onMove: (NoopBudget) -> Unit,
) {
    // Taken from the calling coroutine and handed to the detector job that runs inside the event
    // scope.
    val context = coroutineContext
    detectMoves.awaitEventScope(MoveDetectorJob(context, pointerEventPass, onMove, null))
}
