/*
 * Stores the arguments for BackHandlerContent as a composer callback that calls it again, ignoring
 * invoke's flags and setting the lowest bit of changed.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class BackHandlerLambda(
    private val enabled: Boolean,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        BackHandlerContent(enabled, onBack, composer, updateChangedFlags(changed or 1), default)
    }
}
