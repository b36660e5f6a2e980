/*
 * Continuation for SeekableTransitionState.runAnimations. On each resume it stores the result,
 * flags label with the sign bit, and passes itself back to runAnimations to continue.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.animation.core.SeekableTransitionState",
    f = "Transition.kt",
    l = [354, 357],
    m = "runAnimations"
)
internal class RunAnimationsCoroutine(
    private val this_: SeekableTransitionState<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as resumed, not newly created.
        label = label or Integer.MIN_VALUE
        return SeekableTransitionState.runAnimations(this_, this)
    }

}
