/*
 * Suspend lambda that ignores its scope and just runs the stored callback.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class DoOnCancellationSuspend(
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback()
    }
}
