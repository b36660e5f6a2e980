/*
 * Click handler that closes the drawer: only when gestures are on and the drag state accepts
 * Closed does it launch close in the given scope.
 */
package obfuscated

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CloseDrawerOnClick(
    private val gesturesEnabled: Boolean,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        if (this.gesturesEnabled && this.drawerState.anchoredDraggableState.confirmValueChange(DrawerValue.Closed)) {
            // close suspends while it animates, so it runs in a coroutine.
            this.scope.launch {
                this@CloseDrawerOnClick.drawerState.close()
            }
        }
    }
}
