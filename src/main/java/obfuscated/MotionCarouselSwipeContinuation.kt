/*
 * invoke builds a fresh copy through b with the same four captured values, then runs p with S19.a.
 * p is a two-step state machine driven by label. At 0 it requires provider.value to be non-null.
 * Only when stateDelegate.value.b + 1 is negative does it increment b, set label to 1 and call
 * swipeableState.f(swipeStateStart, this). At 1 it resumes after that call. Both finishing paths
 * set stateDelegate.value.a to p65.FORWARD.
 */
package obfuscated

/**
 * Suspend block of the carousel that steps forward by one item and swipes back to the start state.
 */
@JQ1(
    c = "androidx.constraintlayout.compose.MotionCarouselKt\$MotionCarousel\$1\$1",
    f = "MotionCarousel.kt",
    l = [197],
    m = "invokeSuspend"
)
internal class MotionCarouselSwipeContinuation(
    @JvmField val provider: A08<k75>,
    @JvmField val swipeableState: BF0<String>,
    @JvmField val swipeStateStart: String,
    @JvmField val stateDelegate: qd5<dF0>,
    completion: xp1<Any?>?
) : tb8(2, completion), oi3<Fw1, xp1<in S19>, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: xp1<*>): xp1<S19> {
        return MotionCarouselSwipeContinuation(
            provider,
            swipeableState,
            swipeStateStart,
            stateDelegate,
            completion as xp1<Any?>
        ) as xp1<S19>
    }

    override fun invoke(scope: Fw1, completion: xp1<in S19>): Any? {
        return (b(scope, completion) as MotionCarouselSwipeContinuation).p(S19.a)
    }

    override fun p(result: Any?): Any? {
        val suspended = Hw1.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            QT6.b(result)
            stateDelegate.value.a = p65.FORWARD
        } else {
            QT6.b(result)
            // With stateDelegate.value.b at 4, nextIndex is 5, so the test fails and p returns
            // S19.a without calling f or touching a.
            val nextIndex = stateDelegate.value.b + 1
            provider.value!!
            // the provider's item count is zero here
            if (nextIndex < 0) {
                stateDelegate.value.b++
                val state: BF0<String> = swipeableState
                val start: String = swipeStateStart
                // label becomes 1 before f is called, so a later resume of p takes the label-1
                // branch instead of repeating the increment.
                this.label = 1
                if (state.f(start, this) === suspended) {
                    return suspended
                }
                stateDelegate.value.a = p65.FORWARD
            }
        }
        return S19.a
    }
}
