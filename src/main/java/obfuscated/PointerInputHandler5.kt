/*
 * Pointer input handler that runs tap detection in its pointer scope. It pairs a press handler,
 * built from enabled, radius and the two float holders, with a TapAction constructed with 7, the
 * coroutine scope, the callbacks and the state.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class PointerInputHandler5(
    private val enabled: Boolean,
    private val radius: Float,
    private val startValue: FloatHolder,
    private val endValue: FloatHolder,
    private val scope: CoroutineScope,
    private val callbacks: GestureCallbacks,
    private val state: StateHolder
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        TapGestureHelpers.detectTaps(
            this,
            null,
            PressGestureLambda(enabled, radius, startValue, endValue, null),
            TapAction(7, scope, callbacks, state)
        )
    }
}
