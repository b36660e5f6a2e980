/*
 * Renders one list entry as a PopulationPercentItem on a shadowed background, labelled with its
 * share as a whole percentage.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun ListItemScope.ProgressItemContentLambda(
    index: Int,
    items: List<ColorShare>,
    onColorChange: (Float) -> Unit
)
{
    val item = items[index]
    // Truncates toward zero, so a value of 0.256 becomes 25.6 and is shown as "25%"; an index
    // outside the list throws.
    val percentage = (item.value * 100).toInt()
    PopulationPercentItem(
        androidx.compose.foundation.layout.o0.d(
            androidx.compose.foundation.g.b(
                Modifier.dropShadow(0.5.dp, roundedShape(50)),
                AppTheme.colors.background,
                backgroundShape
            ),
            1f
        ),
        label = "$percentage%",
        color = item.color,
        onColorChange = onColorChange
    )
}
