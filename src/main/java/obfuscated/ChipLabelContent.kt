/*
 * Composable lambda that draws a chip label in the chip label text style, tinted with a color
 * animated toward one target: the disabled color when not enabled (even if selected), else the
 * selected color when selected, else the plain label color.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@GeneratedMarker
internal class ChipLabelContent(
    internal val colors: ColorScheme2,
    internal val selected: Boolean,
    internal val enabled: Boolean,
    internal val label: @Composable () -> Unit
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // With changed equal to 2 or 6, (changed and 3) is 2, so drawing is skipped only if the
        // composer also reports skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Label color depends on the enabled and selected state.
            val textStyle = resolveTextStyle(ChipTokens.label, composer)
            val target = if (!enabled) {
                colors.disabledLabelColor
            } else if (selected) {
                colors.selectedLabelColor
            } else {
                colors.labelColor
            }
            val tween = AnimationSpecs.tweenSpec(150, 0, null, 6)
            // The animated value is cast to ColorBox and unboxed to its packed Long before
            // ChipLabel receives it.
            val labelColor =
                (animateColorValue(target, tween, null, composer, 48, 12).value as ColorBox).packedValue
            ChipLabel(labelColor = labelColor, textStyle = textStyle, label = label, composer = composer, changed = 0)
        }
    }
}
