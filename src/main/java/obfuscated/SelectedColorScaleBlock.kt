/*
 * Graphics-layer block that passes one scale value to both n and w, depending on whether its index
 * is selected.
 */
package obfuscated

import androidx.compose.ui.graphics.g

internal class SelectedColorScaleBlock(
    private val index: Int,
    private val selectedColorIndex: ValueState<Int>,
) : Function1<g, Unit> {
    override fun invoke(graphicsLayer: g) {
        val destination = graphicsLayer
        // With index 2 and selection 2 the value is 1.03f. With selection 5 it is 1.0f.
        val scaleValue = if (selectedColorIndex.value == index) 1.03f else 1.0f
        destination.n(scaleValue)
        destination.w(scaleValue)
    }
}
