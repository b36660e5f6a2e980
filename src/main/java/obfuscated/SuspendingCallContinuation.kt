/*
 * Holds the state of ScrollableNestedScrollConnection.onPostFling between suspensions. On resume,
 * invokeSuspend stores the result and sets label's sign bit. It then re-enters onPostFling with 0L
 * for both Long arguments and itself as the continuation.
 */
package obfuscated

@ContinuationMetadata(c = "androidx.compose.foundation.gestures.ScrollableNestedScrollConnection", f = "Scrollable.kt", l = [924], m = "onPostFling-RZ2iAVY")
internal class SuspendingCallContinuation(
    private val outer: ScrollableNestedScrollConnection,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var savedVelocity: Long = 0L
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.onPostFling(0L, 0L, this)
    }
}
