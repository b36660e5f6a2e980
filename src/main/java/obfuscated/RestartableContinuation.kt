/*
 * Carries resumption state for restartable. invokeSuspend stores the result, sets the sign bit of
 * label, and calls restartable again with null arguments and this continuation.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "androidx.compose.foundation.gestures.AnchoredDraggableKt",
    f = "AnchoredDraggable.kt",
    l = [1542],
    m = "restartable",
)
internal class RestartableContinuation<I>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return restartable(null, null, this)
    }
}
