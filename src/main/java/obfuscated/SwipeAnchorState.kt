package obfuscated

import androidx.compose.runtime.mutableStateOf

/**
 * Holds three animated values, a completion signal and two boolean state flags.
 */
@GeneratedClass
@DataClass
class SwipeAnchorState(
    var anchors: NoopBudget,
    val positionalThreshold: Float,
    val skipInitial: Boolean
) {
    val offsetX = AnimationVectors.fromValue(0f)
    val offsetY = AnimationVectors.fromValue(0f)
    val velocity = AnimationVectors.fromValue(0f)
    val mutex = MutableFlowFactory.create()
    val isSettling = mutableStateOf(false)
    val isDragging = mutableStateOf(false)
    var dragAnchors: NoopBudget? = null
    var anchorOffset: Float? = null

    // Runs the first block, marks settling, waits for the signal, then runs the final block.
    suspend fun settle() {
        // isSettling is set only after the first block returns.
        runUndispatched(RippleFadeInCoroutine2(this, null))
        isSettling.value = true
        // Suspends until the signal arrives, so the final block never runs before it.
        mutex.await()
        runUndispatched(SwipeAnchorFinishCoroutine(this, null))
    }
}
