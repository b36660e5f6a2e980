/*
 * Passes 1f to t.b when q is true, and 0f otherwise.
 */
package obfuscated

private suspend fun PullToRefreshModifierNode.pullToRefreshProgressJob() {
    if (q) {
        t.b(1f)
    } else {
        t.b(0f)
    }
}
