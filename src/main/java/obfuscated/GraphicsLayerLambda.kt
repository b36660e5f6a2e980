/*
 * Lambda that sets values on a g layer.
 */
package obfuscated

import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.l

internal class GraphicsLayerLambda(
    private val isInspecting: Boolean,
    private val expandedState: MutableStateHolder<Boolean>,
    private val transformOriginState: MutableValueState<l>,
    private val scaleDelegate: ComposeState<Float>,
    private val alphaDelegate: ComposeState<Float>
) : LambdaBase<Unit>(1),
    (g) -> Unit {

    /**
     * When isInspecting is false, w and n get scaleDelegate's value and d gets alphaDelegate's
     * value. When it is true, the values come from expandedState: w and n get 1.0 if expanded,
     * else 0.8, and d gets 1.0 or 0.0.
     */
    override operator fun invoke(layer: g) {
        val inspecting = !isInspecting
        layer.w(
            if (inspecting) {
                val valueVar = scaleDelegate
                val menuValue = MenuConstants.value
                valueVar.value
            } else {
                if (expandedState.snapshotState.value) 1.0f else 0.8f
            }
        )
        layer.n(
            if (inspecting) {
                val valueVar = scaleDelegate
                val menuValue = MenuConstants.value
                valueVar.value
            } else {
                if (expandedState.snapshotState.value) 1.0f else 0.8f
            }
        )
        layer.d(
            if (inspecting) {
                val valueVar = alphaDelegate
                val menuValue = MenuConstants.value
                valueVar.value
            } else {
                if (expandedState.snapshotState.value) 1.0f else 0.0f
            }
        )
        // I1 always gets field a of the current transform-origin value, whichever branch was taken
        // above.
        layer.I1(transformOriginState.value.a)
    }
}
