/*
 * Suspending block that passes every value from the engine's updates flow to an
 * AutomationUpdateCollector built for that engine.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class AutomationStartCollector(private val engine: AutomationEngine) : suspend (CoroutineScope) -> Unit {
    // The collection never completes normally.
    override suspend fun invoke(scope: CoroutineScope) {
        engine.updates.collect(AutomationUpdateCollector(engine))
    }
}
