/*
 * Serves per-contact data from a remote source through a cache that holds one entry.
 * fetchWithCache returns the stored result only when both the contact id and the change token
 * match. Otherwise it calls the subclass's fetchFromRemote and stores successful results with an
 * absolute expiry time. Subclasses also define applyChanges, which merges changes of type R into a
 * value.
 */
package obfuscated

import java.time.Clock
import java.util.UUID
import kotlin.Result
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

abstract class CachedContactDataProvider<T, R>(
    val remoteClient: RemoteClient?,
    val contactSource: ContactSource?,
    clock: Clock,
    val taskSleeper: TaskSleeper,
    dispatcher: CoroutineDispatcher,
) {
    val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())
    val changeTokenFlow: MutableStateFlow<UUID> = MutableStateFlow(UUID.randomUUID())
    val cache: Cache<T> = Cache(clock, CACHE_LIFETIME)
    val lazyUpdates = lazy(UpdatesFactory(this))

    suspend fun fetchWithCache(contactId: String, changeToken: UUID): Result<T> {
        // A cached result is only reused for the same contact and change token
        val cached = cache.cachedValue.get()
        // There is only one slot, so a successful fetch for contact B replaces contact A's entry,
        // and a new change token misses even for the same contact.
        val cachedResult = if (cached != null && cached.first == contactId && cached.second == changeToken) {
            cached.third
        } else {
            null
        }
        if (cachedResult != null) {
            return cachedResult
        }

        val result = fetchFromRemote(contactId)
        // Failures are returned but not stored, so the next call tries the remote again.
        if (result.isSuccess) {
            val entry = Triple(contactId, changeToken, result)
            val currentTimeMillis = cache.clock.currentTimeMillis()
            // Expiry is an absolute time: with a 10-minute lifetime and the clock at 1,000 ms, the
            // entry is stored with 601,000.
            val expiresAt = cache.expiry.inWholeMilliseconds + currentTimeMillis
            cache.cachedValue.store(expiresAt, entry)
        }
        return result
    }

    abstract fun applyChanges(value: T, changes: R): T

    abstract suspend fun fetchFromRemote(contactId: String): Result<T>

    companion object {
        val SHORT_DELAY: Duration = 8.seconds
        val LONG_DELAY: Duration = 64.seconds
        val CACHE_LIFETIME: Duration = 10.minutes
    }

    class Cache<T>(val clock: Clock, val expiry: Duration) {
        val cachedValue: CachedValue<Triple<String, UUID, Result<T>>> = CachedValue(clock)
    }
}
