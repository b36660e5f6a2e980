/*
 * Computes a label's offset inside a Density lambda. It unpacks x from the labelOffset state,
 * shifts it left by half of labelWidth to centre the label, and packs the result with the fixed
 * yOffsetInt.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import androidx.compose.runtime.State

private class LabelOffsetLambda(
    private val yOffsetInt: Int,
    private val labelOffset: State<NoopBudget>,
    private val labelWidth: State<Int>,
) : LambdaBase<FloatPairState>(1), Function1<Density, FloatPairState> {
    override fun invoke(offset: Density): FloatPairState {
        val x: Float = NoopBudget.getX(labelOffset.value.packedValue)
        val width: Int = labelWidth.value
        // Example: x 100.7 and width 41 give 100 - 20 = 80, because toInt truncates and width / 2
        // is integer division.
        return FloatPairState(PackedFloatsKt2.pack(x.toInt() - width / 2, yOffsetInt))
    }
}
