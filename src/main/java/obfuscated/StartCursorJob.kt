/*
 * Starts cursor blinking by sharing an int cell, initially 1, with SnapshotReaders(6, node, cell),
 * then collecting the result with CursorBlinkCollector for the node.
 */
package obfuscated

@GeneratedMarker
private class StartCursorJob(
    private val node: TextSelectionNode
) {

    suspend fun runCursorBlink() {
        val cursorState = Refs.IntCell()
        cursorState.element = 1

        val cursorFlow = androidx.compose.runtime.C.m(SnapshotReaders(6, node, cursorState))

        collectWith(cursorFlow, CursorBlinkCollector(node, null))
    }
}
