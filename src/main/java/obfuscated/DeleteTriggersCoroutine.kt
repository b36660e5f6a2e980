/*
 * Captures a schedule ID and a set of trigger IDs; run hands both to o, which it reaches through
 * the serial store's a and s().
 */
package obfuscated

internal class DeleteTriggersCoroutine(
    private val serialStore: SerialAccessAutomationStore,
    private val scheduleID: String,
    private val triggerIDs: Set<String>
) {
    suspend fun run() {
        serialStore.a
            .s()
            .o(scheduleID, triggerIDs)
    }
}
