package de.talvovio.meincongstar.core.dialog

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Logger

internal class DialogComposerNextDialogMappedFlow(
    private val upstream: Flow<List<Pair<DialogName, Boolean>>>,
    private val owner: DialogComposer
) : Flow<DialogPriority?> {
    override suspend fun collect(collector: FlowCollector<DialogPriority?>) {
        upstream.collect { checkedDialogs ->
            Logger.log("Dialog Airship: getNextDialog: checkedDialogs: $checkedDialogs")

            // Every upstream change re-syncs the database and may mark a dialog as shown, so each
            // emission has side effects beyond the value emitted.
            val candidate = if (owner.provider.isEnabled()) {
                val repository = owner.repository
                // Make sure that the database is up-to-date
                repository.syncNewDialogs()
                repository.execute(activateDialogsAction(checkedDialogs, repository))

                // Sort out all dialogs that have reached the end of their lifecycle
                val dialogs = DialogRepository
                    .onlyActive(repository.loadValidDialogs())
                    .sorted()
                Logger.log("Dialog Airship: getNextPrioritisedDialog: sortedDialogs (only active ones): $dialogs")

                // Select the first dialog that has never been shown.
                val nextDialog = dialogs.find { it.lastTimeShown == 0L }
                // A stored value of 0 means no dialog has been shown yet, which skips the two-hour
                // cooldown check.
                val lastTimeDialogWasShown =
                    repository.dataStore.lastShownTime.value

                // Check if any dialog was shown recently and that the dialogs in the queue
                // are not marked as to disregard a certain time between dialogs
                if ((nextDialog?.ignoreDialogCooldownInterval != true) &&
                    lastTimeDialogWasShown != 0L &&
                    System.currentTimeMillis() - lastTimeDialogWasShown < TimeUnit.HOURS.toMillis(2)
                ) {
                    //the cooldown has not run out yet, so no dialog is shown
                    Logger.log("Dialog Airship: getNextPrioritisedDialog: Not expired yet. nextDialog: $nextDialog")
                    // Emitting null during the cooldown still reaches the collector, so observers
                    // can clear any pending dialog.
                    null
                } else {
                    //cooldown timer has run out, we can now try to show another dialog.
                    //let's see if there are any available
                    nextDialog?.name?.let { dialogToShow ->
                        Logger.log("Dialog Airship: markDialogAsShown: $dialogToShow")
                        // The same timestamp goes to the dialog record and to the global
                        // last-shown time, keeping the per-dialog state and the cooldown in step.
                        val time = System.currentTimeMillis()
                        repository.execute(markDialogAsShownAction(dialogToShow, time))
                        repository.dataStore.lastShownTime.value = time
                    }
                    Logger.log("Dialog Airship: getNextPrioritisedDialog: nextDialog: $nextDialog")
                    nextDialog
                }
            } else {
                // There shall be no dialog
                null
            }

            // Null is emitted when the provider is disabled, during the cooldown, or when every
            // active dialog has already been shown.
            collector.emit(candidate)
        }
    }
}
