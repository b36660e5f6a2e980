/*
 * A suspending function object that ignores the coroutine scope it is given and calls release on
 * its stored PressScope.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class PressReleaseLambda(private val pressScope: PressScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pressScope.release()
    }
}
