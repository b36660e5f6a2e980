/*
 * Submits each map entry through a RequestSubmitter with one submitRequest call per key. The
 * suspending form waits on each entry in turn before it sends the next one.
 */
@file:ClassMarker

package obfuscated

import java.util.HashMap
import kotlinx.coroutines.suspendCancellableCoroutine

fun RequestSubmitter.sendEntries(hashMap: HashMap<String, EntryValue>, serverId: Int? = null) {
    for ((key, value) in hashMap) {
        submitRequest(key, value, serverId, null, null)
    }
}

suspend fun RequestSubmitter.sendEntriesSuspend(hashMap: HashMap<String, EntryValue>, serverId: Int?) {
    for ((key, value) in hashMap) {
        // Suspends until the continuation handed to ResultCallbackAdapter2 is resumed. Cancelling
        // the caller therefore stops any remaining entries from being sent.
        suspendCancellableCoroutine<Unit> { cont ->
            submitRequest(key, value, serverId, null, ResultCallbackAdapter2(cont))
        }
    }
}
