/*
 * Waits for the menu items' availability from the manager, then publishes it into the shared state
 * holder.
 */
package obfuscated

private class ContextMenuAvailabilityJob(
    private val menuItemsAvailability: MutableValueState<ContextMenuItemsState>,
    private val manager: ContextMenuSelectionManager
) {
    suspend fun run() {
        menuItemsAvailability.value = awaitVisibility(manager)
    }
}
