/*
 * Expects each value as a pair of a suspending view action and an attribute snapshot; an unapplied
 * snapshot is posted to the main handler, then the action's block runs.
 */
package obfuscated

private class EmitCollector<T> constructor(
    private val obj: FormViewBase,
) : IRewardCollector {

    override suspend fun emit(value: Any?) {
        val pair = value as Pair<*, *>
        val entry = pair.first as ViewAction.Suspending
        val snapshot = pair.second as ViewAttributes.Snapshot

        if (!snapshot.isApplied) {
            obj.mainHandler.post(ApplyAttributesAction(obj, snapshot, entry))
        }
        entry.block()
    }
}
