/*
 * Flags newTop as top, copies visibleEntryFlow's current value into topEntry, then publishes
 * newTop's pending result as visibleEntry.
 */
package obfuscated

internal suspend fun NavHostController.EntryCoroutine(newTop: BackStackEntry) {
    val entryFlow = visibleEntryFlow
    val target = topEntry
    newTop.isTop.value = true
    (target as MutableFlowState).value = entryFlow.value
    visibleEntry.value = newTop.pendingResult.value
}
