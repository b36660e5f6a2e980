package obfuscated

@GeneratedMarker
internal class ResetListenersAction(private val owner: ResetOwner) : LambdaBase<Unit>(0), Function0<Unit> {
    /**
     * Each pass cancels every job in the snapshot, then tries to swap that snapshot for the empty
     * set.
     */
    override fun invoke() {
        val stateCell = owner.state
        // Retries until the current set has been swapped for the empty one.
        while (true) {
            val currentState = stateCell.value
            for (job in currentState) {
                job.cancel(null)
            }
            // A failed swap means the set changed meanwhile, so the loop cancels the newer
            // snapshot's jobs too.
            if (stateCell.areEqual(currentState, EmptyStateSet)) break
        }
    }
}
