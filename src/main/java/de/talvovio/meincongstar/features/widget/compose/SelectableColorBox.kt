/*
 * Draws a small tappable square swatch filled with the given color and outlined by a 1dp
 * rectangular border in borderColor, which defaults to light gray.
 */
package de.talvovio.meincongstar.features.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun SelectedColorBox(
    color: Color,
    borderColor: Color = Color.LightGray,
    onClick: () -> Unit,
    testTag: String,
) {
    // Width and height share this one value, so the swatch is always a 20dp square. Tests find it
    // by the tag "selected color box " followed by the testTag argument.
    val boxSize = 20.dp
    Box(
        modifier = Modifier
            .width(boxSize)
            .height(boxSize)
            .border(1.dp, borderColor, RectangleShape)
            .background(color, RectangleShape)
            .clickable(onClick = onClick)
            .testTag("selected color box $testTag")
    )
}
