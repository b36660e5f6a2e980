/*
 * Animates a filled circle of the given color outward from touchPosition when isSelected becomes
 * true and back to nothing when it becomes false, each change taking 300 ms.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.core.extensions.screenHeightPixels

@Composable
fun RevealSelection(isSelected: Boolean, color: Color, touchPosition: Offset) {
    val radiusAnim = updateTransition(isSelected, label = "Reveal Transition")
    val radius by radiusAnim.animateDp(
        transitionSpec = { tween(durationMillis = 300) }
    ) {
        // The selected target radius is screenHeightPixels turned into dp with the current
        // density. Unselected shrinks to 0.dp.
        if (it) with(LocalDensity.current) { screenHeightPixels.toDp() } else 0.dp
    }
    Box(
        modifier = Modifier.drawWithContent {
            // Converting radius back to pixels inside the draw scope keeps the circle's size
            // matched to the display density.
            drawCircle(color = color, radius = radius.toPx(), center = touchPosition)
        }
    )
}
