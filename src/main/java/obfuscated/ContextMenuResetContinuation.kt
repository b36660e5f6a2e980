/*
 * Suspend step that hides the selection manager's context menu by clearing contextMenuVisible.
 */
package obfuscated

private class ContextMenuResetContinuation(private val manager: TextFieldSelectionManager) {
    suspend fun invoke() {
        manager.contextMenuVisible = false
    }
}
