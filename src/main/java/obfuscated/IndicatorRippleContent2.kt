/*
 * Draws an empty Box, tagged with layout id "indicatorRipple" so a parent layout can find it, that
 * shows a ripple for interactions from the given source.
 */
package obfuscated

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layoutId

@Composable
private fun IndicatorRippleContent2(indicatorShape: Shape, offsetInteractionSource: InteractionSource) {
    // Clip comes before indication so the ripple is drawn inside the shape's outline rather than
    // over the full box.
    Box(
        modifier = Modifier
            .layoutId("indicatorRipple")
            .clip(indicatorShape)
            .indication(offsetInteractionSource, rememberRipple())
    )
}
