/*
 * Draws a column that uses the animation's current value as its layer alpha, so the column fades
 * with the animation. It shows a divider in the colors' divider color, then the supplied content.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
internal fun ProgressContentLambda2(
    animationProgress: ValueAnimation<Float, SingleAxisVector>,
    colors: ContentColors,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier =
            Modifier.graphicsLayer {
                alpha = animationProgress.value
            },
    ) {
        // The divider is emitted first, so it sits above the content.
        DividerLine(
            color = colors.dividerColor,
        )
        content()
    }
}
