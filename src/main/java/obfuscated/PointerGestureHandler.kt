/*
 * Handles pointer input by running TapGestureHelpers.detectTapAndPress in the input scope. It
 * wraps detector, onDown and config in a TapPressTextFieldLambda, and onCancel in a
 * RemoteComposeInputEvent.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerGestureHandler(
    val detector: GestureContext,
    val onDown: GestureState,
    val config: PressTracker,
    val onCancel: GestureState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        TapGestureHelpers.detectTapAndPress(
            this,
            TapPressTextFieldLambda(detector, onDown, config, null),
            RemoteComposeInputEvent(17, onCancel)
        )
    }
}
