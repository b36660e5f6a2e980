/*
 * A measure policy that asks the measurer for a size based on the constraints, the layout
 * direction and the alignment. It then lays out at that size, and ChildPlacement places the
 * children.
 */
package obfuscated

import androidx.compose.ui.layout.M

class SizedLayoutMeasurePolicy(
    val sizeState: ValueState,
    val measurer: ConstraintMeasurer,
    val alignment: LayoutDensity,
    val heightState: ValueState
) : TransitionSpec {

    override fun measure(scope: M, measurables: List<*>, constraints: Long): LayoutResult {
        sizeState.value
        val layoutDirection = scope.layoutDirection
        val mode = alignment

        val size = measurer.calculateSize(
            constraints,
            layoutDirection,
            mode,
            measurables
        )
        // The packed size holds the width in its upper 32 bits and the height in its lower 32
        // bits.
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()


        heightState.value

        return M.q1(scope, width, height, ChildPlacement(measurer, measurables))
    }

}
