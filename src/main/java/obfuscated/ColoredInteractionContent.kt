/*
 * Renders a slider thumb with the captured interaction source, colors and enabled flag. It ignores
 * the thumb scope and change flags it receives and always returns the unit value.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ColoredInteractionContent(private val startInteractionSource: InteractionTracker, private val colors: SliderColorScheme, private val enabled: Boolean) : ArityLambda<UnitValue>(3), Function3<ThumbScope, Composer, Int, UnitValue> {
    override fun invoke(scope: ThumbScope, composer: Composer, changed: Int): UnitValue {
        SliderParts.INSTANCE.thumb(startInteractionSource, null, colors, enabled, 0L, composer, 196614, 18)
        return UnitValue.INSTANCE
    }
}
