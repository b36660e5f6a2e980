package obfuscated

/**
 * Deletes the triggers with the provided [scheduleIDs] from the store.
 *
 * @param scheduleIDs the schedule IDs of the triggers to delete.
 */
public suspend fun SerialAccessAutomationStore.deleteTriggers(scheduleIDs: List<String>) {
    // The list is passed through unchanged, including when it is empty.
    store.s().l(scheduleIDs)
}
