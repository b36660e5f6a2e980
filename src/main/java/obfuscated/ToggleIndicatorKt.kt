/*
 * Draws a progress bar under an element. When enabled it shows DayPassProgressBar. Otherwise it
 * shows a determinate indicator fed with the strokeWidth value and the given color on the palette
 * track color, clipped to rounded corners. Both branches attach semantics built by ColorSemantics
 * from the color, remembered and rebuilt only when the color changes. Both also pad the top by the
 * dimens spacing and use that same spacing as the bar height.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@AnnotationD
fun ToggleIndicator(color: Long, strokeWidth: Float, enabled: Boolean, modifier: Modifier, composer: Composer, i: Int) {
    val restartComposer = composer.startRestartGroup(-1093182995)
    // All four arguments are compared on every call because none has a default: 4, 32, 256 and
    // 2048 mark a changed value, while 2, 16, 128 and 1024 mark the same one.
    val dirty = i or (if (restartComposer.changed(color)) 4 else 2) or (if (restartComposer.changed(strokeWidth)) 32 else 16) or (if (restartComposer.changed(enabled)) 256 else 128) or (if (restartComposer.changed(modifier)) 2048 else 1024)
    // Example: with i = 0 and nothing changed, dirty is 2|16|128|1024 = 1170, which matches under
    // mask 0x16db, so drawing is skipped while the composer can skip.
    if ((dirty and 0x16db) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (enabled) {
            restartComposer.startReplaceGroup(-1936859338)
            restartComposer.startReplaceGroup(1600091218)
            // The color's pair equals 4 only when the color changed, which is the sole input of
            // the semantics block.
            val colorChanged = (dirty and 0xe) == 4
            var semanticsBlock = restartComposer.rememberedValue()
            if (colorChanged || semanticsBlock === Composer.Empty) {
                semanticsBlock = ColorSemantics(1, color)
                restartComposer.updateRememberedValue(semanticsBlock)
            }
            restartComposer.endReplaceGroup()
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<*, *>)
            val dimens = AppDimens.current
            DayPassProgressComposables.DayPassProgressBar(semanticsModifier.padding(top = Dp(dimens.spacing)).height(Dp(dimens.spacing)).fillMaxWidth(1.0F), restartComposer, 0)
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(-1936480704)
            restartComposer.startReplaceGroup(1600103346)
            // Same rule as the enabled branch, but in its own replace group, so switching branches
            // never reuses the other branch's remembered block.
            val colorChanged = (dirty and 0xe) == 4
            var semanticsBlock = restartComposer.rememberedValue()
            if (colorChanged || semanticsBlock === Composer.Empty) {
                semanticsBlock = ColorSemantics(2, color)
                restartComposer.updateRememberedValue(semanticsBlock)
            }
            restartComposer.endReplaceGroup()
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<*, *>)
            val dimens = AppDimens.current
            val progressModifier = ClipModifiers.clip(semanticsModifier.padding(top = Dp(dimens.spacing)).height(Dp(dimens.spacing)), CornerShapes.rounded(dimens.cornerRadius)).fillMaxWidth(1.0F)
            val trackColor = AppColors.palette.trackColor
            // The flags are moved to the callee's order: the strokeWidth bits (0x70) shift down to
            // the first slot and the color bits (0xe) shift up to the third. For example,
            // strokeWidth changed (32) becomes 4, and color changed (4) becomes 256.
            ProgressBarDrawing.DeterminateIndicator(strokeWidth, progressModifier, color, trackColor, IndicatorCaps.defaultCap, restartComposer, (dirty shr 3 and 0xe) or (dirty shl 6 and 0x380))
            restartComposer.endReplaceGroup()
        }
    }
    // The restart passes the same four arguments with bit 1 set to force recomposition.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        ToggleIndicator(color, strokeWidth, enabled, modifier, nextComposer, i or 1)
    }
}
