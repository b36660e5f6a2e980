/*
 * Keeps a Double in state records held in field b, with each DoubleStateStateRecord carrying its
 * value in c. Reads go through EP7.s or EP7.h on b. The setter y returns early when the value is
 * unchanged; otherwise it gets a record through EP7.n under a lock on EP7.c, stores the value
 * there and calls EP7.m after the lock is released. o keeps current when current and applied hold
 * the same double and returns null otherwise.
 */
package obfuscated

@GeneratedMarker
open class SnapshotMutableDoubleStateImpl : Z08(), Vb5, QP7<Double> {
    @JvmField
    var b: DoubleStateStateRecord? = null

    class DoubleStateStateRecord(id: Long, @JvmField var c: Double) : c18(id) {
        override fun a(value: c18) {
            // The argument must be a DoubleStateStateRecord, or the cast throws
            // ClassCastException.
            this.c = (value as DoubleStateStateRecord).c
        }

        /**
         * Copies by calling c(a), so the new record carries the same c value.
         */
        override fun b(): c18 = c(a)

        override fun c(id: Long): c18 = DoubleStateStateRecord(id, c)
    }

    final override fun b(): Double = (EP7.s(b, this) as DoubleStateStateRecord).c

    final override fun d(): SP7 = androidx.compose.runtime.C.n()

    final override fun f(): c18? = b

    final override fun l(value: c18) {
        b = value as DoubleStateStateRecord
    }

    final override fun o(
        previous: c18,
        current: c18,
        applied: c18
    ): c18? = if ((current as DoubleStateStateRecord).c == (applied as DoubleStateStateRecord).c) {
        current
    } else {
        null
    }

    final override fun toString(): String =
        "MutableDoubleState(value=${(EP7.h(b) as DoubleStateStateRecord).c})@${hashCode()}"

    final override fun y(value: Double) {
        val current = EP7.h(b) as DoubleStateStateRecord
        // Setting 3.0 when 3.0 is already visible writes nothing, while a NaN value always goes on
        // to the write.
        if (current.c == value) {
            return
        }
        val record = b
        // Getting the record and assigning the value both happen while EP7.c is locked, and only
        // the returned snapshot is passed on to EP7.m.
        val snapshot: jP7 = synchronized(EP7.c) {
            val writable = EP7.j()
            (EP7.n(record, this, writable, current) as DoubleStateStateRecord).c = value
            writable
        }
        EP7.m(snapshot, this)
    }
}
