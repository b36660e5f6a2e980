package obfuscated

/**
 * Removes the schedules with the given ids from the store.
 */
internal suspend fun SerialAccessAutomationStore.deleteSchedules(ids: List<String>) {
    // The ids list, even when empty, is passed to t unchanged.
    a.s().t(ids)
}
