/*
 * Acts as a resumable continuation for ESimActivationViewModel.fetchESimStatusIfRequired. On
 * resumption it stores the incoming value and marks label. It then calls that function again,
 * passing null, false and itself. The file-level suppression lets invokeSuspend read Result.value,
 * which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchESimStatusCoroutine(
    private val viewModel: ESimActivationViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var z0: Boolean = false
    var l0: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label while keeping its low bits, so the value read back on
        // re-entry still carries the earlier label.
        label = label or Int.MIN_VALUE
        return viewModel.fetchESimStatusIfRequired(null, false, this)
    }
}
