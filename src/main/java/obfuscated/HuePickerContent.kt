/*
 * Lays out a circular hue and saturation picker inside a BoxWithConstraints scope. The circle's
 * diameter comes from the scope's max width, and the selector sits saturation times radius from
 * the center, at hue degrees counterclockwise from the positive x axis. Two remembered states
 * survive recomposition: the inside flag and the selector offset. A gesture handler built from
 * center, radius, the inside state and onChange is rebuilt only when one of those keys changes.
 * Everything is passed to GradientBackground.
 */
package obfuscated

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

internal class HuePickerContent(
    private val saturation: Float,
    private val hue: Float,
    private val selectionRadius: Float,
    private val onChange: Function2<Float, Float, Unit>,
) :
    Lambda<Unit>(3),
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    public override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the content when the scope is unchanged and the composer allows skipping
        val dirty =
            if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Example: changed 0 with an unchanged scope gives dirty 2, whose masked value 2 is not
        // 18, so the body runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val density: Float = composer.consume(LocalDensity).density
            // Remembered drag state
            composer.startReplaceableGroup(-492369756)
            var insideValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (insideValue === empty) {
                insideValue = mutableStateOf(false)
                composer.updateRememberedValue(insideValue)
            }
            composer.endReplaceableGroup()
            val isInside = insideValue as MutableState<Boolean>
            // Example: a size of 300 gives radius 150 and center (150, 150).
            val size = SizeUtils.valueOf(scope.maxWidth)
            val radius: Float = size / 2
            val center: Long = PackedSize.of(radius, radius)
            // Remembered selection offset, starting at the center
            composer.startReplaceableGroup(-492369756)
            var offsetValue = composer.rememberedValue()
            if (offsetValue === empty) {
                offsetValue = mutableStateOf(NoopBudget(packedValue = center))
                composer.updateRememberedValue(offsetValue)
            }
            composer.endReplaceableGroup()
            val selectionOffset = offsetValue as MutableState<NoopBudget>
            // Example: radius 150, saturation 0.5 and hue 90 give distance 75 and angle pi/2, so
            // the point is (150, 75). Sine is subtracted because y grows downward on screen, which
            // keeps positive angles pointing up.
            val distance: Float = saturation * radius
            val hueDegrees: Float = hue
            val centerX = NoopBudget.x(center)
            val centerY = NoopBudget.y(center)
            val angle = (hueDegrees * PI / 180.0f).toFloat().toDouble()
            HashUtils2.setOffset(
                PackedSize.of(
                    distance * cos(angle).toFloat() + centerX,
                    centerY - sin(angle).toFloat() * distance,
                ),
                selectionOffset,
            )
            val radiusSetting: Float = selectionRadius
            // An explicit selectionRadius is scaled by density. When it equals
            // Dimens4.UNSPECIFIED, the selector is 4% of size, e.g. 12 for a size of 300.
            val selectorRadius: Float =
                if (!Dimens4.areEqual(radiusSetting, Dimens4.UNSPECIFIED)) {
                    selectionRadius * density
                } else {
                    size * 0.04f
                }
            val modifier: Modifier.Companion = Modifier.Companion
            val unit = Unit
            val keys = arrayOf<Any?>(
                NoopBudget(packedValue = center),
                radius,
                isInside,
                onChange,
            )
            // Gesture handler, recreated when any key changes
            composer.startReplaceableGroup(-568225417)
            // Every key is checked, with no early exit, so each one is recorded by the composer.
            var invalid = false
            for (key in keys) {
                invalid = invalid or composer.changed(key)
            }
            var gestureHandler = composer.rememberedValue()
            // A changed key, or an empty slot on first composition, replaces the remembered
            // handler with a new HueDragUpdateSuspend capturing the current values.
            if (invalid || gestureHandler === Composer.Empty) {
                val handler = HueDragUpdateSuspend(center, radius, onChange, isInside, null)
                composer.updateRememberedValue(handler)
                gestureHandler = handler
            }
            composer.endReplaceableGroup()
            // Reading selectionOffset.value here ties this composition to later changes of that
            // state.
            GradientBackground(
                selectorRadius,
                0,
                selectionOffset.value.packedValue,
                composer,
                ModifierUtils.withInputHandler(
                    modifier,
                    unit,
                    gestureHandler as Function2<Any?, Any?, Any?>,
                ),
            )
        }
    }
}
