/*
 * Turns each list of checked dialog conditions into one emitted dialog or null. If the conditions
 * gate is on, it resets the repository, applies the check results, and takes the highest-priority
 * dialog that is active and not yet shown. That dialog is handed out only if it is due, nothing
 * was shown before, or at least two hours have passed. Handing it out records the shown time both
 * in the repository and in lastShownAt.
 */
package de.talvovio.meincongstar.core.dialog

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.DialogEntry
import obfuscated.DialogRepositoryUpdate
import obfuscated.Logger

internal class DialogPriorityQueueNextDialogCollector(
    private val downstream: FlowCollector<DialogEntry?>,
    private val selectedContractRepository: DialogAirship,
) : FlowCollector<List<Pair<String, Boolean>>> {
    override suspend fun emit(value: List<Pair<String, Boolean>>) {
        Logger.instance.log("Dialog Airship: getNextDialog: checkedDialogs: $value")
        // When disabled, null is still emitted, so every input list yields exactly one output.
        val isEnabled = selectedContractRepository.conditions.isEnabled()
        val nextDialog = if (isEnabled) {
            getNextPrioritisedDialog(value)
        } else {
            null
        }
        downstream.emit(nextDialog)
    }

    private fun getNextPrioritisedDialog(checkedDialogs: List<Pair<String, Boolean>>): DialogEntry? {
        return with(selectedContractRepository.dialogRepository) {
            reset()
            execute(DialogRepositoryUpdate.CheckDialog(checkedDialogs, this))
            // A shownAt of 0L marks a dialog that has not been shown yet, and maxByOrNull keeps
            // the first entry among equal priorities.
            val nextDialog = getAll().filter { it.state.isActive && it.state.shownAt == 0L }
                .maxByOrNull { it.state.priority }
            Logger.instance.log("Dialog Airship: getNextPrioritisedDialog: $nextDialog")

            val lastShownAt = timestamps.lastShownAt.value
            val msSinceLastShown = System.currentTimeMillis() - lastShownAt
            // Example: if the last dialog was shown one hour ago and this one is not due, the
            // result is null. At three hours, or with lastShownAt at 0L, the gate passes.
            if ((nextDialog?.state?.isDue == true) || (lastShownAt == 0L) || (msSinceLastShown >= TimeUnit.HOURS.toMillis(2))) {
                // If the gate passes but no dialog qualified, null is returned and no timestamps
                // change.
                if (nextDialog != null) {
                    val dialogName = nextDialog.name
                    Logger.instance.log("Dialog Airship: markDialogAsShown: $dialogName")
                    val now = System.currentTimeMillis()
                    execute(DialogRepositoryUpdate.DialogShownEvent(dialogName, now))
                    timestamps.lastShownAt.value = now
                }
                Logger.instance.log("Dialog Airship: getNextPrioritisedDialog: nextDialog: $nextDialog")
                nextDialog
            } else {
                Logger.instance.log("Dialog Airship: getNextPrioritisedDialog: Not expired yet. nextDialog: $nextDialog")
                null
            }
        }
    }
}
