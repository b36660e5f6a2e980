/*
 * Replaces the stored frequency constraints with a new list once the manager is ready. Each
 * constraint becomes a record with its duration in whole seconds. Stored records whose name has
 * gone or whose duration changed are deleted, and new records are inserted, with the in-memory
 * cache updated under the lock. Any exception inside the try is logged and returned as a failure.
 */
package obfuscated

import com.urbanairship.UALog
import kotlin.Result
import kotlin.concurrent.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun FrequencyLimitManager.updateConstraints(constraints: List<FrequencyConstraint>): Result<Unit> {
    awaitReady()
    return try {
        val oldConstraints = dao.getConstraints() ?: listOf()
        val updatesIds = constraints.map { it.id }

        val updates = constraints.map { freqConstraint ->
            FrequencyConstraintRecord().apply {
                name = freqConstraint.id
                duration = freqConstraint.duration.toLong(DurationUnit.SECONDS)
                value = freqConstraint.value
            }
        }

        val added = updates.filter { !oldConstraints.contains(it) }

        // Example: with stored A 60s and B 30s and new A 120s and C 10s, A (duration changed) and
        // B (gone) are removed; a change of value alone does not count.
        val removedOrChangedNames = oldConstraints
            .filter {
                !updatesIds.contains(it.name) ||
                    constraints.any { match ->
                        it.name == match.id &&
                            it.duration.toDuration(DurationUnit.SECONDS) != match.duration
                    }
            }
            .mapNotNull { it.name }

        // Deleting before inserting matters because a changed name is both removed here and added
        // again below.
        if (removedOrChangedNames.isNotEmpty()) {
            dao.deleteByName(removedOrChangedNames)
            dao.removeAll(removedOrChangedNames)

            lock.withLock {
                removedOrChangedNames.forEach {
                    cache.remove(it)
                }
            }
        }

        added.forEach { update ->
            dao.insert(update)
            update.name?.let { name ->
                val updateHistory = dao.query(name) ?: listOf()

                lock.withLock {
                    cache[name] = ConstraintCacheEntry(update, updateHistory.toMutableList())
                }
            }
        }
        Result.success(Unit)
    } catch (ex: Exception) {
        UALog.e(ex, { "Failed to update frequency history" })
        Result.failure(ex)
    }
}
