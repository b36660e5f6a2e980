/*
 * Composable top app bar wrapper that passes its title, navigation icon, actions, collapsed and
 * expanded heights, window insets, colors and scroll behavior unchanged to Scaffold.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Composable
private fun TopAppBarContent(
    title: TwoArgFunction<Composer, Int, Unit>,
    modifier: Modifier,
    navigationIcon: TwoArgFunction<Composer, Int, Unit>,
    actions: Function3<ModifierFactory4, Composer, Int, Unit>,
    collapsedHeight: Float,
    expandedHeight: Float,
    windowInsets: LayoutMeasurer,
    colors: TopAppBarColors,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // Arguments are passed by position, so any change to this signature must keep the order that
    // Scaffold expects.
    Scaffold(
        title,
        modifier,
        navigationIcon,
        actions,
        collapsedHeight,
        expandedHeight,
        windowInsets,
        colors,
        scrollBehavior
    )
}
