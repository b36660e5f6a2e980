/*
 * Sets the pane description and, only while the drawer is open, a CloseDrawerAction dismiss
 * action.
 */
package obfuscated

internal fun SemanticsScope.navigationMenu(navigationMenu: String, drawerState: DrawerState2, scope: CoroutineScope) {
    setPaneDescription(navigationMenu)
    if (drawerState.isOpen()) {
        setDismissAction(CloseDrawerAction(drawerState, scope))
    }
}
