/*
 * Collects upstream into a FlowCollectorSetter; if anything fails, it completes result with the
 * error and rethrows.
 */
package obfuscated

import kotlin.jvm.internal.Ref

private suspend fun <T> launchSharingDeferred(
    scope: CoroutineScope,
    upstream: Flow<T>,
    result: ResultHolder<FlowState<T?>>
) {
    try {
        val stateRef = Ref.ObjectRef<T?>()
        upstream.collect(FlowCollectorSetter(stateRef, scope, result))
    } catch (e: Throwable) {
        // The error goes to result first and is then rethrown, so both result and the calling
        // coroutine see it.
        result.completeExceptionally(e)
        throw e
    }
}
