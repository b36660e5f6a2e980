/*
 * Save function for a Saver: it stores only the drawer's current value and ignores the SaverScope.
 */
package obfuscated

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.saveable.SaverScope

internal object DrawerStateSelector :
    (SaverScope, DrawerState) -> DrawerValue {
    override fun invoke(scope: SaverScope, drawerState: DrawerState): DrawerValue =
        drawerState.currentValue
}
