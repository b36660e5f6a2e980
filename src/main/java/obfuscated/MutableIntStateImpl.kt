/*
 * Snapshot-aware mutable Int state. Values live in IntStateRecord instances reached from record.
 * Reads take the record readable in the current snapshot. Writes take an overwritable record under
 * lock, then call notifyWrite.
 */
package obfuscated

@GeneratedMarker
@SourceInfo
class MutableIntStateImpl : StateObject(), MutableIntState,
    SnapshotMutableState<Int> {
    lateinit var record: IntStateRecord

    class IntStateRecord(@JvmField var value: Int, snapshotId: Long) : StateRecord(snapshotId) {

        override fun assign(other: StateRecord) {
            value = (other as IntStateRecord).value
        }

        override fun createRecord(): StateRecord {
            return createWithSnapshotId(currentSnapshot().snapshotId)
        }

        override fun createWithSnapshotId(snapshotId: Long): StateRecord {
            return IntStateRecord(value, snapshotId)
        }
    }

    override var value: Int
        get() = record.readable(this).value
        set(value) {
            val current = record.current()
            // Writing a value equal to the current one does nothing, so no record is touched and
            // no write is notified.
            if (current.value != value) {
                val next = record
                val snapshot: Snapshot
                synchronized(lock) {
                    snapshot = currentSnapshot()
                    next.overwritableRecord(this, snapshot, current).value = value
                }
                // notifyWrite runs after the synchronized block, using the snapshot captured
                // inside it.
                notifyWrite(snapshot, this)
            }
        }

    override val policy: StateMutationPolicy<Int>
        get() = androidx.compose.runtime.C.n()

    override var firstStateRecord: StateRecord
        get() = record
        set(record) {
            this.record = record as IntStateRecord
        }

    /**
     * Concurrent writes merge only when both sides hold the same value, for example 4 and 4 keeps
     * current. With 4 and 5 the result is null, which reports an unresolved conflict.
     */
    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? = if ((current as IntStateRecord).value ==
        (applied as IntStateRecord).value
    ) {
        current
    } else {
        null
    }

    override fun toString(): String
        = "MutableIntState(value=${record.current().value})@${hashCode()}"

}
