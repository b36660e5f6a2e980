/*
 * Callback taking old and new SimState and writing the transform origin computed from them into a
 * MutableState, so Compose readers of that state recompose.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin

private class TransformOriginUpdater(
    private val transformOriginState: MutableState<TransformOrigin>,
) : (SimState, SimState) -> Unit {
    override fun invoke(old: SimState, new: SimState) {
        transformOriginState.value = calculateTransformOrigin(old, new)
    }
}
