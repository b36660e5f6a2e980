/*
 * Converts milliseconds with DurationFormatter.fromMillis, dispatches the result with null to the
 * controller's source, and reports FINISHED.
 */
package obfuscated

private class SelectionTimeHandler(
    val displayController: DisplayController,
) : (Long) -> SuspendStatus {
    override fun invoke(ms: Long): SuspendStatus {
        displayController.source.dispatch(
            DurationFormatter.fromMillis(ms),
            null,
        )
        return SuspendStatus.FINISHED
    }
}
