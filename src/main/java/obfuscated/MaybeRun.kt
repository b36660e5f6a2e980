/*
 * Suspending helper that constructs a LiveDataScopeImpl from the given scope's coroutine context.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

suspend fun maybeRunBlock(runner: BlockRunner<Any?>, scope: CoroutineScope) {
    LiveDataScopeImpl<Any?>(scope.coroutineContext)
    throw NullPointerException()
}
