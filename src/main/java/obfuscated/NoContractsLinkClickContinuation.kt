/*
 * Holds the suspended state of NoContractsViewModel's handleLinkClick. On resumption it stores the
 * delivered value, flags the label and calls handleLinkClick again through accessHandleLinkClick
 * with itself as the continuation, passing null for the other two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NoContractsLinkClickContinuation(val viewModel: NoContractsViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * Value delivered by the latest resumption, which handleLinkClick reads when it continues.
     */
    var result: Any? = null
    /**
     * Step at which handleLinkClick continues; invokeSuspend sets its sign bit before re-entry.
     */
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // The sign bit tells handleLinkClick that it is being resumed.
        this.label = this.label or Integer.MIN_VALUE
        return NoContractsViewModel.accessHandleLinkClick(viewModel, null, null, this)
    }
}
