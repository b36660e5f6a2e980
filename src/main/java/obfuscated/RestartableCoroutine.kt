package obfuscated

/**
 * Runs [block] with [latestInputs] and then cancels [coroutineScope] once the block has completed.
 */
internal suspend fun restartable(
	block: suspend (Any?) -> Any?,
	latestInputs: Any?,
	coroutineScope: CoroutineScope,
) {
	block(latestInputs)
	// Cancellation happens only after block returns normally. If block throws, the scope is not
	// cancelled here.
	ScopeCancellation.cancel(coroutineScope, RestartCancellation())
}
