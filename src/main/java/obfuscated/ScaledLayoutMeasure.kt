/*
 * Measures the child at exactly the source width and height, ignoring the incoming constraints. It
 * then reports the child's size as its own and places the child at the origin.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope
import kotlin.jvm.functions.Function3

class ScaledLayoutMeasure(private val srcWidth: Float, private val srcHeight: Float) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        c: Constraints,
    ): MeasureResult {
        // toInt truncates, so a 99.7 by 50.2 source becomes a fixed 99 by 50.
        val cst = Constraints.fixed(srcWidth.toInt(), srcHeight.toInt())
        // Measure the composable
        val p = measurable.measure(cst)

        // Set its size to our size
        return measureScope.layout(p.width, p.height) {
            p.place(0, 0)
        }
    }
}
