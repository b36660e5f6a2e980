/*
 * Records a completion result. True sets the shared resultRef to true, while false installs a
 * ConditionalRetryCallback on owner built from the same location, context, callback and flag.
 */
package obfuscated

import kotlin.jvm.internal.Ref

internal class RetryCompletionHandler(
    val location: String,
    val context: RequestContext,
    val callback: ResultCallbackHolder,
    val owner: ConnectionState,
    val resultRef: Ref.BooleanRef,
) : CompletionCallbacks.CompletionListener {
    override fun onCompleted(completed: Boolean) {
        if (completed) {
            resultRef.element = true
        } else {
            owner.retryCallback = ConditionalRetryCallback(location, context, callback, owner, resultRef)
        }
    }
}
