/*
 * Removes the colour stop at a given index from a gradient's mutable list, but does nothing once
 * only two stops remain. An index outside the list throws from removeAt.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class GradientColorStopRemover(
    internal val gradientColorState: ComposeColor
) : LambdaBase<UnitResult>(1),
    Function1<Int, UnitResult> {
    override fun invoke(id: Int): UnitResult {
        if (gradientColorState.colorStops.size > 2) {
            // 我们必须保持至少2个颜色停止
            gradientColorState.colorStops.removeAt(id)
        }
        return UnitResult.INSTANCE
    }
}
