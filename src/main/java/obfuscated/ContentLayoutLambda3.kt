/*
 * Two-argument composable lambda that ignores its incoming flags and re-runs
 * TabContent.baselineLayout with the captured text and icon slots.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentLayoutLambda3(
    internal val text: TwoArgFunction<Composer, Int, UnitResult>,
    internal val icon: TwoArgFunction<Composer, Int, UnitResult>,
    internal val changed: Int
) : LambdaBase<UnitResult>(2), TwoArgFunction<Composer, Int, UnitResult> {

    override fun invoke(composer: Composer, flags: Int): UnitResult {
        // Bit 0 is always forced on, so a captured changed of 4 is passed as 5.
        TabContent.baselineLayout(text, icon, composer, ComposeBits.updateChangedFlags(changed or 1))
        return UnitResult
    }
}
