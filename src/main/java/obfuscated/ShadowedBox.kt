/*
 * Draws a box with a shadow. The given modifier is extended, and the shadow draw lambda is
 * remembered against the color, both shadow colors and the elevation, so it is rebuilt only when
 * one of these changes.
 */
@file:JvmName("ShadowedBox")

package obfuscated

import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun DrawShadowedBox(
    modifier: Modifier,
    elevation: Float = 80f,
    ambientColor: Long,
    spotColor: Long,
    color: Long,
) {
    val internModifier00 = modifier.then(o0.c)
    val internModifiershadowDraw = remember(
        ColorSpace(color),
        NoopBudget(ambientColor),
        NoopBudget(spotColor),
        Dimens4(elevation),
    ) {
        ShadowDrawLambda(elevation, color, ambientColor, spotColor)
    }
    ContentBox.drawBox(internModifier00, internModifiershadowDraw)
}
