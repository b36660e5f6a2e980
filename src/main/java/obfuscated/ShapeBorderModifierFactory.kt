/*
 * Composable factory that turns the six constructor values into a modifier. Between composer.O and
 * composer.G, it obtains an animated IndicatorStroke state from rememberAnimatedBrush, reads its
 * current stroke, and builds a modifier from the Modifier companion and a BorderDrawLambda that
 * carries the stroke's width, the stroke itself and 2. The caller's changed flags are not
 * forwarded; rememberAnimatedBrush always receives 0.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ShapeBorderModifierFactory(
    val enabled: Boolean,
    val useBorder: Boolean,
    val shapeState: InteractionSourceState,   // 3rd ctor param
    val borderBrush: IndicatorColors,         // 4th ctor param
    val borderWidth: Float,                   // 5th ctor param
    val cornerRadius: Float,                  // 6th ctor param
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // composer.O runs first with a fixed key and composer.G runs just before the return,
        // bracketing all the work in between. Keep any new composer calls between the two, and
        // make sure no path returns early and skips G.
        composer.O(1398930845)
        val animatedBorderState: ComposeState<IndicatorStroke> = rememberAnimatedBrush(
            enabled      = enabled,
            useBorder    = useBorder,
            shapeState   = shapeState,
            borderBrush  = borderBrush,
            borderWidth  = borderWidth,
            cornerRadius = cornerRadius,
            composer     = composer,
            changed      = 0
        )

        // The stroke is read once here and used for both the width and the draw lambda, so the two
        // always agree.
        val currentBorderStroke: IndicatorStroke = animatedBorderState.value
        val defaultThickness: Float = IndicatorDefaults.thickness

        val borderStrokeForDraw: IndicatorStroke = currentBorderStroke
        val borderWidthPx: Float = borderStrokeForDraw.width

        // The width is taken from the current animated stroke, not from the borderWidth
        // constructor value.
        val result: Modifier = androidx.compose.ui.draw.d.d(
            Modifier,
            BorderDrawLambda(borderWidthPx, borderStrokeForDraw, 2)
        )
        composer.G()
        return result
    }
}
