/*
 * Adapts a four-argument measure function into a three-argument measure lambda, supplying the
 * factory's current state value as the fourth argument.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import kotlin.jvm.functions.Function3

internal class MeasureLambda2(
    private val measure: ComposableFunction4<MeasureScope, Measurable, SizeUtils, List<IndicatorMeasurable>, MeasureResult>,
    private val factory: TabIndicatorModifierFactory
) : LambdaBase<MeasureResult>(3), Function3<MeasureScope, Measurable, SizeUtils, MeasureResult> {
    override fun invoke(p1: MeasureScope, p2: Measurable, p3: SizeUtils): MeasureResult {
        // The state is read on every call, so each measure pass gets the latest value.
        return measure.invoke(
            p1,
            p2,
            p3,
            factory.state.value
        )
    }
}
