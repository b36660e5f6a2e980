/*
 * Recomposition lambda that calls GradientViews.drawGradient again with the saved color state and
 * change flags.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class GradientColorComposable(
    @JvmField val gradientColorState: ColorSwatch,
    @JvmField val changed: Int
) : LambdaBase<UnitValue>(2), TwoArgFunction<Composer, Int, UnitValue> {

    override fun invoke(p1: Composer, p2: Int): UnitValue {
        // The saved flags are passed on with bit 0 set.
        GradientViews.drawGradient(this.gradientColorState, p1, this.changed or 1)
        return UnitValue.INSTANCE
    }
}
