package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * A screen shown by the NavController for one back stack entry: its toolbar, its content and its
 * overlay.
 */
interface NavScreen {
    fun onAttach(activity: MainActivity, backStackEntry: BackStackEntry, navController: NavController)

    fun onCreate(activity: MainActivity, viewLifecycleOwner: LifecycleOwner, backStackEntry: BackStackEntry)

    @Composable
    fun ToolbarContent()

    @Composable
    fun ScreenContent()

    @Composable
    fun OverlayContent()

    /** Whether the bottom bar shows under this screen. */
    val isBottomBarVisible: Boolean
        get() = false
}
