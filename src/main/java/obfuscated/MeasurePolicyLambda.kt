/*
 * Adapts a four-argument measure function into a three-argument measure lambda by appending the
 * tab positions read from the owner's observable state.
 */
package obfuscated

import androidx.compose.ui.layout.M

internal class MeasurePolicyLambda protected constructor() :
    LambdaBase<LayoutResult>(3),
    Function3<M, MeasurableNode, SizeUtils, LayoutResult> {
    lateinit var measure: ComposableFunction4<M, MeasurableNode, SizeUtils, List<TabBounds>, LayoutResult>
    lateinit var owner: TabIndicatorModifierProvider

    @Suppress("UNCHECKED_CAST")
    override fun invoke(measureScope: M, measurable: MeasurableNode, constraints: SizeUtils): LayoutResult {
        val value = constraints.value
        // measure and owner must be set before invoke. A state that is not an ObservableValue
        // throws here.
        val tabsList = (owner.tabPositionsState as ObservableValue<*>).value as List<TabBounds>
        return measure.invoke4(measureScope, measurable, SizeUtils(value), tabsList)
    }
}
