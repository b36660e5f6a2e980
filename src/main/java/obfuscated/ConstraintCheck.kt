/*
 * Lets an action through only when each id's limit allows it, and then logs the action. Under the
 * tracker's lock, each id that has an entry is checked against its count and period. If all of
 * them pass, one record with a shared timestamp is added to the tracker and to each entry, and
 * tracker.record() is launched on the tracker's scope.
 */
package obfuscated

import kotlin.concurrent.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch

/**
 * 约束检查
 */
class ConstraintCheck(
    private val tracker: FrequencyLimitManager,
    private val constraintIds: List<String>
) : ConstraintRule {

    override fun isSatisfied(): Boolean {
        if (constraintIds.isEmpty()) return true

        tracker.lock.withLock {
            constraintIds.forEach { id ->
                val entry = tracker.entries[id] ?: return@forEach

                val entity = entry.entity
                val records = entry.records

                // Fewer records than count means this limit cannot be hit yet, so the id passes.
                if (records.size < entity.count) return@forEach
                // Sorting lets index size - count pick the count-th record in the comparator's
                // order; for example, 5 records with count 3 gives index 2.
                records.sortWith(OccurrenceRecord.Comparator())
                // 最近第 n 条记录
                val record = records[records.size - entity.count]
                val recordAt = record.timestamp
                val duration = System.currentTimeMillis() - recordAt
                // 距离未超过 n 秒则不满足
                if (duration.toDuration(DurationUnit.MILLISECONDS) <= entity.periodSeconds.toDuration(DurationUnit.SECONDS)) {
                    // Returning here comes before anything is recorded, so a refused attempt is
                    // not counted.
                    return false
                }
            }
        }

        // 记录当前操作时间
        val timestamp = System.currentTimeMillis()
        tracker.lock.withLock {
            constraintIds.forEach { id ->
                val entry = tracker.entries[id] ?: return@forEach
                val record = OccurrenceRecord()
                record.id = id
                record.timestamp = timestamp
                // FrequencyLimitManager.records
                tracker.records.add(record)
                // LimitRuleEntry.records
                entry.records.add(record)
            }
        }
        tracker.scope.launch {
            tracker.record()
        }
        return true
    }
}
