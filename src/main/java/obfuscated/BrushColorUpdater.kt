/*
 * Callback that stores each colour it receives into the held Compose state, for that state's
 * readers.
 */
package obfuscated

import androidx.compose.runtime.MutableState

private class BrushColorUpdater(
    private val brushColor: MutableState<BrushColor>,
) : Function1<BrushColor, Unit> {
    override fun invoke(newColor: BrushColor) {
        brushColor.value = newColor
    }
}
