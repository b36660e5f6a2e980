/*
 * Suspending block that ignores its coroutine scope and only calls owner.dispatchRefreshJob.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class DispatchRefreshJobCoroutine(private val owner: RemoteData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.dispatchRefreshJob()
    }
}
