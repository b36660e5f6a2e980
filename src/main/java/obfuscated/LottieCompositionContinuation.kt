/*
 * Suspension state for lottieComposition. On resume, invokeSuspend stores the result and calls
 * lottieComposition again with this object and null for every other argument.
 */
package obfuscated

import kotlin.coroutines.Continuation

internal class LottieCompositionContinuation(completion: Continuation<Any?>) : BaseContinuation(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var `L$3`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits before reentry.
        label = label or Int.MIN_VALUE
        return RememberLottieCompositionKt.lottieComposition(null, null, null, null, null, null, this)
    }
}
