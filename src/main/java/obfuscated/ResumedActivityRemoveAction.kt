/*
 * No-argument action that removes the captured listener from the activity monitor when invoked.
 */
package obfuscated

internal class ResumedActivityRemoveAction(
    private val resumedActivitiesUpdates: ActivityMonitor,
    private val listener: ResumedActivitiesListener
) : () -> Unit {
    override fun invoke() {
        resumedActivitiesUpdates.removeActivityListener(listener)
    }
}
