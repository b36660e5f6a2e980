/*
 * Callback that asks the route's state whether it may move to Expanded. When that is allowed, it
 * launches a SheetStateTask in the given scope. It returns true either way.
 */
package obfuscated

private class ExpandSheetIfCollapsed(
    private val route: Route,
    private val scope: CoroutineScopeProvider,
    private val sheetState: Route,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (route.state.confirmChange(
                SheetValue2.Expanded
            )
        ) {
            CoroutineLauncher.launch(
                scope = scope, block = SheetStateTask(
                    sheetState, null
                )
            )
        }
        return true
    }
}
