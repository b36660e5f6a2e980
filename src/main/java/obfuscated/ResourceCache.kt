/*
 * Serializes loads per key. Each resolve call starts an async job that first awaits the previous
 * job for that key, so CacheAssetTask runs for a key only after the prior load ends. A
 * SupervisorJob keeps one failed load from cancelling the others.
 */
package obfuscated

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ResourceCache(context: Context) {
    val localSource: LocalSource = UriCacheDownloader(context)
    val remoteSource: RemoteSource = RemoteFileStore(context)
    val dispatcher: CoroutineDispatcher = CoroutineScopes2.dispatcher
    val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())
    val pendingLoads = LinkedHashMap<String, Deferred<Result<Any?>>>()
    val lock = ReentrantLock()

    suspend fun resolve(key: String, list: List<Any?>): Result<Any?> {
        // Wait for an earlier load of the same key before starting a new one.
        val deferred = lock.withLock {
            // The previous job is read and the new one stored under the same lock, so two
            // concurrent calls cannot both chain after one predecessor.
            val previous = pendingLoads[key]
            val next = scope.async {
                // If the earlier job failed, await rethrows, and this job fails without running
                // its own task.
                previous?.await()
                CacheAssetTask(this@ResourceCache, key, list)
            }
            pendingLoads[key] = next
            next
        }
        return deferred.await()
    }

    suspend fun preload(key: String) {
        withContext(dispatcher) {
            ClearCacheSuspend(this@ResourceCache, key)
        }
    }
}
