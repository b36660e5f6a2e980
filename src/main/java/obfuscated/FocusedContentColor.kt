/*
 * Composable that reads a color from the stored TextFieldColors, passing the enabled flag, a fixed
 * false and the palette.
 */
package obfuscated

import androidx.compose.runtime.Composable

class FocusedContentColor(
    val state: TextFieldColors,
    val enabled: Boolean,
    val colors: FocusedColorPalette,
) {
    @Composable
    operator fun invoke(focus: InputPhase): Color {
        return this.state.f(this.enabled, false, this.colors).value
    }
}
