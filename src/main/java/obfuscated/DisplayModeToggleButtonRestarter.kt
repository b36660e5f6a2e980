/*
 * Calls DisplayModeToggleButton again with the captured modifier, mode and callback. It ignores
 * the force argument and passes the stored changed flags, with their lowest bit set, through
 * updateChangedFlags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class DisplayModeToggleButtonRestarter(
    private val displayMode: DisplayMode,
    private val changed: Int,
    private val modifier: Modifier,
    private val onDisplayModeChange: (DisplayMode) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        DisplayModeToggleButton(modifier, displayMode, onDisplayModeChange, composer, updateChangedFlags(changed or 1))
    }
}
