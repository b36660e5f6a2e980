package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerInputHandler : PointerInputEventHandler {
    override suspend fun invoke(scope: DragGestureScope) {
        // Tap detection is the only gesture this handler runs.
        TapGestureHelpers.detectTaps(scope, onTap = SharedLambda(29))
    }
}
