/*
 * Restart lambda that holds a ToggleScope receiver and its arguments, then calls toggleContent on
 * it again. The lowest bit is set in the changed flags, while the default flags are passed on
 * unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ToggleContentLambda2(
    private val tmp0Rcvr: ToggleScope,
    private val active: Boolean,
    private val activeContent: (Composer, Int) -> Unit,
    private val inactiveContent: (Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Re-runs the toggle content with the captured arguments on recomposition
        tmp0Rcvr.toggleContent(active, activeContent, inactiveContent, p1, updateChangedFlags(changed or 1), default)
    }
}
