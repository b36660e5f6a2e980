/*
 * Lambda that calls ColorStopsEditor again with the captured color, stops and three callbacks. It
 * ignores its own Int argument and passes the captured changed value with bit 0 set.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ColorStopsEditorLambda(
    internal val changed: Int,
    internal val color: Long,
    internal val colorStops: List<ValuePair<Float, ColorBox>>,
    internal val onRemoveClick: (Int) -> Unit,
    internal val onAddColorStop: (ValuePair<Float, ColorBox>) -> Unit,
    internal val onValueChange: Function2<Int, ValuePair<Float, ColorBox>, Unit>
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p0: Composer, p1: Int) {
        ColorStopsEditor(color, colorStops, onRemoveClick, onAddColorStop, onValueChange, p0, changed or 1)
    }
}
