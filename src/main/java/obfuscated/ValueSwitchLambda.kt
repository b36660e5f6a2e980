/*
 * Restartable composable body: each time the composer invokes it, it calls
 * ToggleSwitch2.SwitchImpl again with the captured enabled flag, value, modifier, colors and
 * changed flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

private class ValueSwitchLambda(
    private val enabled: Boolean, private val value: SwitchValue,
    private val modifier: Modifier?,
    private val colors: ColorScheme?,
    private val changed: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedValue: Int) {
        // The captured changed flags have bit 0 set before they pass through
        // ComposeBits.updateChangedFlags, so a value of 6 becomes 7.
        ToggleSwitch2.SwitchImpl(
            enabled,
            value,
            modifier,
            colors,
            composer,
            ComposeBits.updateChangedFlags(changed or 0x1)
        )
    }
}
