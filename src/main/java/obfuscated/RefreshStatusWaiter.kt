package obfuscated

/**
 * Waits on [refreshStatus] for a status accepted by [predicate].
 *
 * @param refreshStatus the [RemoteDataState.RefreshStatus] values to wait on
 * @param predicate returns true for the status to wait for
 */
private class RefreshStatusWaiter(
    private val refreshStatus: FlowState<RemoteDataState.RefreshStatus>,
    private val predicate: suspend (RemoteDataState.RefreshStatus) -> Boolean,
) {
    /** Returns the first status of [refreshStatus] that matches [predicate]. */
    suspend operator fun invoke(): RemoteDataState.RefreshStatus {
        // Suspends until a matching status arrives, so it may never return if none ever matches.
        return refreshStatus.firstMatching(predicate)
    }
}
