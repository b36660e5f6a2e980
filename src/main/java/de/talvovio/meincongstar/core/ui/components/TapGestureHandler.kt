package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Responsible for determining tap gesture and storing the tap position.
 *
 * @property onSelectionEvent callback to trigger when selection occurred
 * @property touchPosition holder of the touch position, will store the touch position of the gesture
 */
class TapGestureHandler(
    private val onSelectionEvent: () -> Unit,
    private val touchPosition: MutableState<Offset>
) : PointerInputEventHandler {

    /**
     * detectTapGestures suspends for as long as the pointer input block is active; every tap calls
     * the same position handler.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = TapPositionHandler(
                onSelectionEvent = onSelectionEvent,
                touchPosition = touchPosition
            )
        )
    }
}
