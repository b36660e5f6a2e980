/*
 * Composes a column whose height is bounded by the screen height, with a line in the panel's line
 * color drawn above the caller's content.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
internal fun ColoredHeightPanel(colors: PanelColors, content: @Composable ColumnScope.() -> Unit) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp.value
    // The maximum height is two thirds of the screen height, so a 900 dp screen gives 600 dp; it
    // is recomputed only when the screen height changes.
    val initialHeight = remember(screenHeight) { (screenHeight * (2f / 3f)).dp }
    // The minimum is the smaller of the panel default minimum and that maximum, so the minimum
    // never exceeds the maximum on short screens.
    val bottomPaddingHeight = remember(initialHeight) { minOf(PanelDefaults.minHeight, initialHeight) }

    Column(
        modifier = Modifier
            .heightIn(min = bottomPaddingHeight, max = initialHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalLine(color = colors.lineColor)
        content()
    }
}
