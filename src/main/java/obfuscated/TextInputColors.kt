package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Colours of a text input: its label (and error line) and its trailing icon, per state.
 */
interface TextInputColors {
    @Composable
    fun labelColor(enabled: Boolean): State<Color>

    @Composable
    fun iconColor(enabled: Boolean, isError: Boolean): State<Color>
}

/**
 * The fair theme's text input colours: text colour when enabled, secondary when disabled, the
 * accent colour for an icon of a field in error.
 */
class DefaultTextInputColors(
    private val label: Color = FairTheme.colors.textPrimary,
    private val icon: Color = FairTheme.colors.actionEnabledIconColorPrimary,
    private val error: Color = FairTheme.colors.selection,
    private val disabled: Color = FairTheme.colors.textSecondary,
) : TextInputColors {
    @Composable
    override fun labelColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) label else disabled)

    @Composable
    override fun iconColor(enabled: Boolean, isError: Boolean): State<Color> =
        rememberUpdatedState(if (!enabled) disabled else if (isError) error else icon)
}
