/*
 * Completion callback that calls onDismissRequest for any cause, including null, but only when the
 * sheet state is not visible.
 */
package obfuscated

private class SheetDismissHandler(
    private val sheetState: Route,
    private val onDismissRequest: () -> Unit,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible()) {
            onDismissRequest()
        }
    }
}
