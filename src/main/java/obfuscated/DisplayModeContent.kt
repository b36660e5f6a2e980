/*
 * Holds the arguments of a DisplayModeRenderer.content call so the call can be made again from a
 * composable lambda.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restarts the display mode content with the captured arguments. */
internal class DisplayModeContentLambda(
    private val owner: DisplayModeRenderer,
    private val displayMode: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored; bit 0 is set on the captured changed flags before they pass
     * through ComposeBits.updateChangedFlags.
     */
    override fun invoke(composer: Composer, unused: Int) {
        owner.content(displayMode, modifier, composer, ComposeBits.updateChangedFlags(changed or 1), default)
    }
}
