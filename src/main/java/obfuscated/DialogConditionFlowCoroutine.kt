/*
 * When creating a dialog's condition provider fails, logs the error and emits one pair of the
 * dialog id and false.
 */
package obfuscated

suspend fun dialogConditionFallback(
    dialog: QueuedDialog,
    collector: ValueSink<in SerializablePair<String, Boolean>>,
    e: Throwable
) {
    AppLogger.Default.e(e, "Unable to create condition provider for ${dialog.id}")
    val flow = SingleValueFlow(SerializablePair(dialog.id, false))
    emitAllTo(flow, collector)
}
