/*
 * Forwards title, modifier, navigation icon and actions to d, then TopAppBarDefaults.e and f, then
 * insets, colors and scroll behaviour. Unset navigation icon and actions default to empty, and
 * insets and colors default to TopAppBarDefaults.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ScaffoldTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.c(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    d(
        title,
        modifier,
        navigationIcon,
        actions,
        TopAppBarDefaults.e,
        TopAppBarDefaults.f,
        windowInsets,
        colors,
        scrollBehavior,
    )
}
