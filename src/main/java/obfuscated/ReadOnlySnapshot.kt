/*
 * Snapshot that allows reads but no writes. It reports its read observer, no write observer and
 * isReadOnly true, and throws on applying, nested applying snapshots and writes. Construction
 * calls takeNestedSnapshot on the parent. close, while not yet disposed, calls notifyClosed only
 * if startId differs from the parent's id, then calls apply on the parent.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
class ReadOnlySnapshot(
    id: Long,
    snapshotsWhenCreated: InvalidIdSet,
    val readFunction: ((Any) -> Unit)?,
    val parentSnapshot: StateSnapshot) : StateSnapshot(id, snapshotsWhenCreated) {
    init {
        parentSnapshot.takeNestedSnapshot()
    }

    override val readObserver: ((Any) -> Unit)? get() = readFunction

    override val writeObserver: ((Any) -> Unit)? get() = null

    override val isReadOnly: Boolean get() = true

    override fun close() {
        if (!disposed) {
            val startId = startId
            val parentSnapshot = parentSnapshot
            if (startId != parentSnapshot.id) {
                notifyClosed()
            }
            parentSnapshot.apply()
            super.close()
        }
    }

    override fun takeNestedSnapshot(): Nothing {
        SnapshotErrors.unsupported()
        throw NullPointerException()
    }

    override fun apply(): Nothing {
        SnapshotErrors.unsupported()
        throw NullPointerException()
    }

    override fun writeValue(`object`: SnapshotStateObject): Nothing {
        val lock = SnapshotUtils.lock
        throw IllegalStateException("Cannot modify a state object in a read-only snapshot")
    }

    override fun recordModification() {}

    /**
     * The nested snapshot is another read-only one over the same ids and parent, with the given
     * observer merged with readFunction. Building it calls takeNestedSnapshot on the shared parent
     * again.
     */
    override fun takeNestedMutableSnapshot(readObserver: ((Any) -> Unit)?): StateSnapshot =
        ReadOnlySnapshot(startId, invalidIds, SnapshotUtils.mergeReadObserver(readObserver, readFunction, true), parentSnapshot)
}
