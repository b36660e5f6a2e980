/*
 * When run in a coroutine scope, collects the view model's observed config in that scope and hands
 * each value to a ConnectionDataConfigStateHandler.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class ConnectionDataConfigStateCollector(
    private val this0: ConnectionDataConfigViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(fw: CoroutineScope) {
        collectIn(this0.configUseCase.observeConfig(), fw, ConnectionDataConfigStateHandler(this0, 0))
    }
}
