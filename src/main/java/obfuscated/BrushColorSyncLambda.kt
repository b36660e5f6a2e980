/*
 * Copies an incoming HslState into the four hue, saturation, lightness and alpha state holders. It
 * then builds a Compose color from them, stores it on the shared ComposeColor, and reports it to
 * onBrushColorChange wrapped as a BrushColor.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

@Suppress("ConstructorParameterNaming", "unused")
internal class BrushColorSyncLambda(
    private val gradientColorState: ComposeColor,
    private val onBrushColorChange: Function1<BrushColor, Unit>,
    private val hue: MutableState<Float>,
    private val saturation: MutableState<Float>,
    private val lightness: MutableState<Float>,
    private val alpha: MutableState<Float>,
) : Lambda<Unit>(1), Function1<EmptyMarkerNineteen3, Unit> {
    override fun invoke(param: EmptyMarkerNineteen3) {
        // Any argument that is not an HslState returns here before any state is written, so
        // nothing is stored or reported.
        val it = param as? HslState ?: return

        hue.value = it.hue
        saturation.value = it.saturation
        lightness.value = it.lightness
        alpha.value = it.alpha

        val color = Color.hsl(
            hue.value,
            saturation.value,
            lightness.value,
            alpha.value
        )
        gradientColorState.color = color

        onBrushColorChange.invoke(BrushColor(color))
    }
}
