/*
 * Shows provider's menu, calling onBeforeShow first and onAfterShow last, even when an earlier
 * step throws or is cancelled.
 */
package obfuscated

internal suspend fun TextContextMenuToolbarHandlerNode.showContextMenu(provider: ContextMenuProvider) {
    try {
        onBeforeShow?.invoke()
        provider.showMenu(this)
    } finally {
        onAfterShow?.invoke()
    }
}
