/*
 * Adapts a two-argument callback: it stores the color value box in the shared holder, then passes
 * the float to onValueChange.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class LabelOffsetUpdater(
    private val onValueChange: Function1<Float, Unit>,
    private val labelOffset: ValueHolder<ColorValueBox>
) : LambdaBase<Unit>(2),
    TwoArgFunction<Float, ColorValueBox, Unit> {

    override fun invoke(
        p1: Float,
        p2: ColorValueBox
    ) {
        // This runs first, so onValueChange already sees the new offset.
        labelOffset.value = p2
        onValueChange.invoke(p1)
    }
}
