/*
 * Continuation for the suspending loadImageFromUrl. On resume it stores the incoming result and
 * sets the label's sign bit. It then calls the function again, passing null for the three other
 * arguments and itself as the continuation, so the call can go on from its saved label and result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadImageFromUrlContinuation(
    private val imageLoaderUtil: ImageLoaderUtil,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var   label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result

        this.label = this.label or Int.MIN_VALUE

        return this.imageLoaderUtil.loadImageFromUrl(
            null, null, null, this)
    }
}
