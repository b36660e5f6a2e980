/*
 * Forwards snapshot id, policy, notifications and pending applies to its delegate, and keeps its
 * own read observer. That observer is built at construction from the caller's change and the
 * parent's observer. Nested snapshots come from the delegate and are wrapped in a new transparent
 * snapshot unless this one is readonly.
 */
package obfuscated

@DataClassAnnotation
class TransparentSnapshot(
    val parentOrNull: SnapshotObserver?,
    callerReadObserverChange: ((Any?) -> Any?)?,
    val readonly: Boolean,
    val propagateCancel: Boolean,
) : SnapshotObserver(0, SnapshotIdSet.EMPTY) {
    override var readObserver: ((Any?) -> Any?)?

    init {
        val readonlyDefault: TextStyleData = ModifierDefaults.readonlyDefaultSnapshot
        val parentOrNullTemp = parentOrNull
        val defaultReadObserver = parentOrNullTemp?.readObserver ?: ModifierDefaults.emptySnapshot.fallbackReadObserver

        // This is built only once, and takeNestedSnapshot passes it on to every nested snapshot.
        this.readObserver = ModifierDefaults.nestedReadObserverChange(callerReadObserverChange, defaultReadObserver, readonly)
    }

    /**
     * This records the constructing thread's id, which is separate from snapshotId because
     * snapshotId comes from the delegate.
     */
    val id: Long = ThreadIdUtils.currentThreadId()

    // Writing, applying and disposing are not supported on this snapshot
    override val writeObserver: ((Any?) -> Unit)?
        get() = null
    override fun failApply() {
        SharedLockUtil.throwUnsupported()
    }
    override fun failDispose() {
        SharedLockUtil.throwUnsupported()
    }

    override fun applyPending(): Boolean =
        activeDelegate().applyPending()

    override fun cancel() {
        this.cancelled = true
        // The parent is cancelled only when propagateCancel is set; otherwise only this wrapper is
        // marked cancelled.
        if (propagateCancel) {
            parentOrNull?.cancel()
        }
    }

    override val snapshotId: Long get() = activeDelegate().snapshotId
    override val policy: SnapshotIdSet get() = activeDelegate().policy

    override fun notifyInitialized() = activeDelegate().notifyInitialized()

    override fun notifyWrite(target: PaintSink) = activeDelegate().notifyWrite(target)

    override fun takeNestedSnapshot(readObserverChange: ((Any?) -> Any?)?): SnapshotObserver {
        val nestedReadObserver = ModifierDefaults.nestedReadObserverChange(readObserverChange, readObserver, true)
        // A readonly wrapper adds no layer. Otherwise, the delegate's nested snapshot is taken
        // with no observer and then wrapped together with the built observer.
        if (readonly) return activeDelegate().takeNestedSnapshot(nestedReadObserver)
        return ModifierDefaults.newTransparentObserverMutableSnapshot(
            activeDelegate().takeNestedSnapshot(null),
            nestedReadObserver,
            true
        )
    }

    // Falls back to the shared snapshot when there is no parent
    fun activeDelegate(): SnapshotObserver = parentOrNull ?: ModifierDefaults.emptySnapshot
}
