/*
 * Calls SpacerComposable.Spacer again with the captured modifier, thickness, color and defaults
 * each time the composer runs it, and ignores the second invoke argument.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart lambda that calls [SpacerComposable.Spacer] again with the captured arguments.
 */
internal class DividerWrapper(
    private val thickness: Float,
    private val changed: Int,
    private val defaults: Int,
    private val color: Long,
    private val modifier: Modifier
) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // changed is OR-ed with 1 and passed through ComposeBits.updateChangedFlags, while
        // defaults is passed as is.
        SpacerComposable.Spacer(modifier, thickness, color, composer, ComposeBits.updateChangedFlags(changed or 1), defaults)
    }
}
