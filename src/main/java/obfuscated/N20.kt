/*
 * Launches dismissal of jobToDismiss undispatched, so it runs at once up to its first suspension,
 * then resets runningJob to None.
 */
package obfuscated

@ClassMarker
class DismissJobRunner(
    val runningJob: AiJobState,
    val coroutineScope: TaskScope,
    val jobToDismiss: AiJobState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch(start = StartMode.UNDISPATCHED) {
            jobToDismiss.dismiss()
        }
        runningJob.update(AiJob.None)
    }
}
