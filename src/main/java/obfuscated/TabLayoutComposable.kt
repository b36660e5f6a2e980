/*
 * Tab row composable that fills in default colors, indicator and divider, then passes everything
 * to SurfaceBackdrop.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun TabLayoutComposable(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = TabLayoutDefaults.containerColor(),
    contentColor: Color = TabLayoutDefaults.contentColor(),
    indicator: @Composable IndicatorModifierFactory.() -> Unit = {
        TabIndicator(selectedTabIndex)
    },
    divider: @Composable () -> Unit = TabDefaults.Divider,
    tabs: @Composable () -> Unit
) {
    // selectedTabIndex reaches SurfaceBackdrop only through the default indicator, so a custom
    // indicator has to track the selection itself.
    SurfaceBackdrop(modifier, containerColor, contentColor, indicator, divider, tabs)
}
