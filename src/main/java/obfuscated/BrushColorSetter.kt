/*
 * Callback that stores each BrushColor it receives into the held MutableState, replacing the old
 * value.
 */
package obfuscated

import androidx.compose.runtime.MutableState

private class BrushColorSetter(private val brushColor: MutableState<BrushColor>) :
    Function1<BrushColor, Unit> {
    override fun invoke(c: BrushColor) {
        brushColor.value = c
    }
}
