/*
 * Suspend block that reports removedKeys to storage.dataListener.onDataRemoved. Any Exception from
 * the listener is logged with the key set and its message instead of being propagated.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class NotifyRemovedLambda(private val storage: PersistentStorage, private val removedKeys: Set<String>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            storage.dataListener.onDataRemoved(removedKeys)
        } catch (e: Exception) {
            TealiumLogger.instance.log("Tealium-1.7.0", "Exception handling onDataRemoved($removedKeys): ${e.message}")
        }
    }
}
