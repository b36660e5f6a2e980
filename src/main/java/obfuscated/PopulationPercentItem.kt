/*
 * Draws one clickable legend row. From left to right it shows a 38 dp circular swatch in the
 * state's color, a column with an optional label, the color name and the formatted color value,
 * and then a flexible gap that pushes the percentage text to the row's end. Tapping anywhere on
 * the row passes colorData back through onClick.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PopulationPercentItem(
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    label: String = "",
    populationPercent: String,
    colorData: UiState,
    onClick: (UiState) -> Unit
) {
    // Background and clickable are applied before padding, so both the tinted area and the touch
    // target include the 12/4/16/4 dp padding.
    Row(
        modifier = modifier
            .background(backgroundColor, shape = RectangleShape)
            .clickable { onClick(colorData) }
            .padding(start = 12.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // color swatch
        Box(Modifier.size(38.dp).background(colorData.color, CircleShape))
        // Fixed 20 dp gap between the swatch and the text column.
        Spacer(Modifier.width(20.dp))

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            // label ＋ name
            Row {
                // An empty label, which is the default, emits no Text at all, so the name starts
                // flush instead of after an empty element.
                if (label.isNotEmpty()) {
                    Text(
                        text = label,
                        color = textColor,
                        fontSize = 12.sp,
                    )
                }

                Text(
                    text = colorData.name,
                    color = textColor,
                    fontSize = 12.sp,
                )
            }

            // The second line shows the swatch color as formatted text, at 16 sp compared with 12
            // sp for the line above.
            Text(
                text = ColorFormatter.format(colorData.color),
                color = textColor,
                fontSize = 16.sp,
            )
        }

        // Weight 1 with fill true takes all leftover width, so the percentage stays right-aligned
        // however long the name is.
        Spacer(Modifier.weight(1f, true))

        // population percent
        Text(
            text = populationPercent,
            color = textColor,
            fontSize = 16.sp,
        )
    }
}
