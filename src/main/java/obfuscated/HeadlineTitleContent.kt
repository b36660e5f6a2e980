/*
 * Stacks a title above the given content in a column that is at least minHeight tall and centres
 * both vertically when there is spare height. Each part gets its own content colour.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

@Composable
private fun HeadlineTitleContent(
    modifier: Modifier,
    title: @Composable () -> Unit,
    titleContentColor: Color,
    headlineContentColor: Color,
    minHeight: Dp,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.heightIn(min = minHeight),
        verticalArrangement = Arrangement.Center
    ) {
        // Title composables read titleContentColor from LocalContentColor, and the wrapping Box
        // marks them as a heading for accessibility.
        CompositionLocalProvider(LocalContentColor provides titleContentColor) {
            Box(
                modifier = Modifier.semantics {
                    heading()
                }
            ) {
                title()
            }
        }
        // A separate provider gives the content headlineContentColor, so the title colour does not
        // carry over into it.
        CompositionLocalProvider(LocalContentColor provides headlineContentColor) {
            content()
        }
    }
}
