/*
 * Error handlers for dialog flows: one only logs a composer failure, and the other logs a
 * condition-provider failure and emits a fallback value.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import obfuscated.Logger

internal suspend fun logComposerError(cause: Throwable) {
    Logger.e(cause, "Dialog Airship: Composer Error")
}

internal suspend fun FlowCollector<Pair<DialogName, Boolean>>.emitConditionFallback(
    dialog: DialogName,
    cause: Throwable
) {
    Logger.e(cause, "Unable to create condition provider for ${dialog.name}")
    // The fallback marks the dialog inactive.
    emitAll(flowOf(dialog to false))
}
