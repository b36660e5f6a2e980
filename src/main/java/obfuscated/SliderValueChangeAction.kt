/*
 * Float callback that pairs each value with the fixed color and forwards it, for example turning
 * 0.5 into GradientStop(0.5, ColorValue(color)).
 */
package obfuscated

internal class SliderValueChangeAction(
    internal val onValueChange: Function1<GradientStop<Float, ColorValue>, UnitValue>,
    internal val color: Long,
) : LambdaBase<UnitValue>(
    1
), Function1<Float, UnitValue> {
    override fun invoke(f: Float): UnitValue {
        onValueChange
            .invoke(
                GradientStop(
                    f,
                    ColorValue(
                        color
                    )
                )
            )
        return UnitValue.INSTANCE
    }
}
