package obfuscated

@StableClass
class CallbackRegistry(
    onChangedExecutor: (Any) -> Unit,
) {
    /**
     * Read observation and change notifications go through this observer, and changes are handed
     * to onChangedExecutor.
     */
    val observer = SnapshotStateObserver(onChangedExecutor)
    val onCommit: (Any) -> Unit = CommitCallback
    val onDirty: (Any) -> Unit = DirtyCallback
    val onRemoved: (Any) -> Unit = RemovedCallback
    val onChanged: (Any) -> Unit = ChangedCallback
    val onCleared: (Any) -> Unit = ClearedCallback
    val onReset: (Any) -> Unit = ResetCallback
    val onFlag: (Any) -> Unit = FlagCallback

    /**
     * Stops observing the scopes matched by [OwnerScopeFilter].
     */
    fun pruneCompleted() {
        // Every matching scope is removed from the observer in one pass, so later changes to its
        // reads no longer trigger updates.
        observer.clearIf(OwnerScopeFilter)
    }

    /**
     * Observes the state read while [onScopeNotCompletedExecutor] runs for [owner].
     * When one of those objects changes, [updateScopeExecutor] is called with [owner].
     *
     * @param owner the scope being observed.
     * @param updateScopeExecutor is executed when an object read for [owner] changes
     * @param onScopeNotCompletedExecutor is executed during this call while reads are observed
     */
    fun enqueue(owner: OwnerScopeNode, updateScopeExecutor: (Any) -> Unit, onScopeNotCompletedExecutor: () -> Unit) {
        // Reads are tracked only while onScopeNotCompletedExecutor runs; state read outside that
        // block never triggers updateScopeExecutor.
        observer.observeReads(owner, updateScopeExecutor, onScopeNotCompletedExecutor)
    }
}
