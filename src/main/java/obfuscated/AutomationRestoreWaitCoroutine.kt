/*
 * Returns true only when the restore state is RESTORED, otherwise false.
 */
package obfuscated

private class AutomationRestoreWaitCoroutine {

    fun waitForScheduleRestore(restoreResult: ActionSink.RestoreState): Boolean {
        if (restoreResult != ActionSink.RestoreState.RESTORED) return false
        return true
    }
}
