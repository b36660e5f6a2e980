/*
 * Logs the failure to build a dialog's condition provider together with that dialog's name. Then
 * it emits exactly one pair of the name with false and completes, so the dialog's condition still
 * produces a result.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import obfuscated.DialogEntry
import obfuscated.Logger

private object DialogPriorityQueueConditionFallback {

    suspend fun FlowCollector<Pair<String, Boolean>>.emitConditionFallback(
        dialog: DialogEntry,
        e: Throwable
    ) {
        Logger.instance.error(e, "Unable to create condition provider for ${dialog.name}")
        this@emitConditionFallback.emitAll(flowOf(dialog.name to false)) // A failed condition counts as false
    }
}
