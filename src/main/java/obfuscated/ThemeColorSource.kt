/*
 * Declares two composable functions that supply the foreground color on a background as State, one
 * for enabled and one for disabled content.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** Provides two foreground colors as composable state. */
internal interface ThemeColorSource {
    @Composable
    fun enabledForegroundColorOnBackground(): State<Color>

    @Composable
    fun disabledForegroundColorOnBackground(): State<Color>
}
