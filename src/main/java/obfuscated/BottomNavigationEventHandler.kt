/*
 * Coroutine block that first forwards a menu click to the bottom bar handler, then shows the
 * sheet.
 */
package obfuscated

private class BottomNavigationEventHandler(
    private val bottomBarEvent: UiEvent2.OnMenuItemClicked,
    private val onBottomBarEvent: (UiEvent2) -> Unit,
    private val sheetState: SheetScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        onBottomBarEvent(bottomBarEvent)
        sheetState.show()
    }
}
