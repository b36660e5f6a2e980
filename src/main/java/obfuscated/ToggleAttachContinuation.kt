/*
 * Collects toggleModel.n.b with a ToggleCollector bound to the same model, and suspends for as
 * long as that collection runs.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class ToggleAttachContinuation(@JvmField internal val toggleModel: ToggleModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toggleModel.n.b.collect(collector = ToggleCollector(toggleModel = toggleModel))
    }
}
