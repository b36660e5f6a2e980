/*
 * Builds a coroutine block that reports removed keys to the listener, logging any exception
 * instead of rethrowing it.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

private fun keysSyncBlock(listener: DataRemovalListener, keys: Set<String>): suspend CoroutineScope.() -> Unit = {
    try {
        listener.onDataRemoved(keys)
    } catch (e: Exception) {

        TealiumLog.write("Tealium-1.7.0", "Exception handling onDataRemoved($keys): ${e.message}")
    }
}
