/*
 * A callback that, each time it runs, passes the brush color held at that moment to onDismiss.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class DismissLambda(
    private val onDismiss: (BrushColor) -> Unit,
    private val brushColor: MutableState<BrushColor>,
) : () -> Unit {
    override fun invoke() {
        onDismiss(brushColor.value)
    }
}
