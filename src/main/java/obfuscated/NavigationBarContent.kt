/*
 * Composes the navigation bar items with LocalNavigationColors set to the current NavigationColors
 * value.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

internal class NavigationBarContent {
    @Composable
    fun Content() = CompositionLocalProvider(
        LocalNavigationColors provides NavigationColors.current
    ) {
        NavigationBarItems()
    }
}
