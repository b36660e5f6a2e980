/*
 * Picks the next dialog from a list of checked dialogs and emits it, or null, downstream. When the
 * feature flag is on, it reloads the queue and takes the highest-priority entry that is enabled
 * and has timestamp 0. That dialog is released only if it is forced, if no dialog was ever shown,
 * or if at least two hours have passed since the last one. A release records the show time in both
 * the queue and its cache.
 */
package obfuscated

import java.util.concurrent.TimeUnit

@ClassMarker
class NextDialogFlow<T>(
    val upstream: StreamCollector,
    val dialogStore: DialogDependencies
) : StreamCollector {

    override suspend fun emit(value: Any?) {
        // The value must be a List; any other type throws ClassCastException.
        val dialogs = value as List<*>
        ErrorLogger.logger.log("Dialog Airship: getNextDialog: checkedDialogs: $dialogs")

        // With the flag off, null is emitted and the queue is left untouched.
        val nextDialog = if (dialogStore.featureFlag.isEnabled()) {
            val buffer = dialogStore.queue

            buffer.clear()
            buffer.add(DialogFilter(5, dialogs, buffer))

            // maxByOrNull returns null when no entry matches, and on equal priority it keeps the
            // first match.
            val prioritisedDialog = buffer.items()
                .filter {
                    val metadata = it.metadata
                    metadata.enabled && metadata.timestamp == 0L
                }.maxByOrNull { it.metadata.priority }

            ErrorLogger.logger.log("Dialog Airship: getNextPrioritisedDialog: $prioritisedDialog")
            val dialogCache = buffer.cache
            // A cached timestamp of 0 means no dialog has been shown yet.
            val cachedLastShownDialogTimestamp = dialogCache.lastShownDialog.value

            val timeSinceLastShownDialog =
                dialogStore.clock.millis() - cachedLastShownDialogTimestamp

            // With the last show at 1,000,000 ms and now at 8,200,000 ms, the gap is 7,200,000 ms,
            // exactly two hours, so the check passes.
            if ((prioritisedDialog?.metadata?.forced == true) ||
                (cachedLastShownDialogTimestamp == 0L) ||
                (timeSinceLastShownDialog >= TimeUnit.HOURS.toMillis(2))) {
                // If no dialog qualified, nothing is recorded and null is still emitted.
                prioritisedDialog?.id?.let {
                    ErrorLogger.logger.log("Dialog Airship: markDialogAsShown: $it")
                    val millis = buffer.clock.millis()
                    buffer.add(DialogShownUpdate(it, millis, 2))
                    // The cache gets the same millis as the queue record, so the next two-hour
                    // window starts from this show.
                    dialogCache.lastShownDialog.value = millis
                }

                ErrorLogger.logger.log("Dialog Airship: getNextPrioritisedDialog: nextDialog: $prioritisedDialog")
                prioritisedDialog
            } else {
                ErrorLogger.logger.log("Dialog Airship: getNextPrioritisedDialog: Not expired yet. nextDialog: $prioritisedDialog")
                // Inside the two-hour window even a found dialog is held back and null is emitted.
                null
            }
        } else {
            null
        }

        upstream.emit(nextDialog)
    }
}
