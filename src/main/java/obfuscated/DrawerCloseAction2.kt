/*
 * When invoked, it launches a CloseDrawerTask in the given scope only if the drawer's draggable
 * state confirms a change to Closed; the result is true either way.
 */
package obfuscated

internal class DrawerCloseAction2(private val drawerState: DrawerState, private val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        if (drawerState.draggableState.confirmValueChange(DrawerValue.Closed) as Boolean) {
            CoroutineBuilders.launch(scope, null, null, CloseDrawerTask(drawerState, null), 3)
        }
        return true
    }
}
