/*
 * Passes the key and value to the storage listener's onDataUpdated and logs the message of any
 * thrown Exception instead of letting it propagate.
 */
package obfuscated

internal class PersistentStorageNotify(private val storage: PersistentStorage, private val key: String, private val value: Any?) {
    operator fun invoke() {
        try {
            storage.listener.onDataUpdated(value, key)
        } catch (e: Exception) {
            TealiumLogger.log("Tealium-1.7.0", "Exception handling onDataUpdated($key, ${value}): ${e.message}")
        }
    }
}
