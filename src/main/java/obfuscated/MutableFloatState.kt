/*
 * Holds a Float in snapshot-aware form, as a chain of FloatStateRecord entries keyed by snapshot
 * id that starts at firstRecord. Reads resolve the record readable in the current snapshot. Writes
 * of an unchanged value return early. Other writes get an overwritable record under lock and call
 * notifyWrite after the lock is released. mergeRecords keeps current when current and applied hold
 * equal values and otherwise returns null.
 */
package obfuscated

@AnnotationD
@AnnotationC
open class MutableFloatState(value: Float) : BitFlagState(), FloatState, MutableState<Float> {

  class FloatStateRecord(
      @JvmField
      var value: Float,
      snapshotId: Long,
  ) : StateRecord(snapshotId) {

    override fun assign(value: StateRecord) {
      this.value = (value as FloatStateRecord).value
    }

    override fun create(): StateRecord {
      return newRecordAt(currentSnapshot().id)
    }

    override fun newRecordAt(snapshotId: Long): StateRecord {
      return FloatStateRecord(value, snapshotId)
    }
  }

  private var firstRecord: FloatStateRecord = FloatStateRecord(value, Snapshot.currentSnapshot().id)

  override var value: Float
    get() = (this.firstRecord.readable(this)).value
    set(value) {
      val current = this.firstRecord.current()
      when (current.value) {
        // An equal value returns here, so no record is written and no write is notified.
        value -> return
        else -> {
          val next = firstRecord
          val snapshot: Snapshot
          synchronized(lock) {
            snapshot = Snapshot.currentSnapshot()
            next.overwritableRecord(this, snapshot, current).value = value
          }
          notifyWrite(snapshot, this)
        }
      }
    }

  override fun policy() = androidx.compose.runtime.C.n()

  override fun getFirstStateRecord(): StateRecord {
    return firstRecord
  }

  override fun setFirstStateRecord(value: StateRecord) {
    firstRecord = value as FloatStateRecord
  }

  override fun mergeRecords(
      previous: StateRecord,
      current: StateRecord,
      applied: StateRecord
  ): StateRecord? =
      if ((current as FloatStateRecord).value == (applied as FloatStateRecord).value) {
        current
      } else {
        null
      }

  override fun toString(): String {
    return "MutableFloatState(value=${firstRecord.current().value})@${hashCode()}"
  }
}
