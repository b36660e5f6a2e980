/*
 * Extends the base text key handling with hardware-key behavior. During preview, a key-down from a
 * physical keyboard turns touch mode off before the base handler runs. After the base handler
 * declines an event, key-down events from a non-virtual DPad device move focus in the arrow's
 * direction, and a center press shows the keyboard controller. When InputFlags.defaultKeyHandling
 * is set, only the base handler's result counts.
 */
package obfuscated

import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.ui.focus.FocusDirection

@ApiMarker
class FocusKeyEventHandler : TextKeyEventHandler() {
    override fun onPreviewKeyEvent(
        event: KeyEvent,
        focusable: EditableState,
        focusableLayoutState: TextLayoutState,
        layoutCoordinatesWrapper: SelectionState,
        visibleBoundsChecker: EditCommandHandler,
        debugOverlayManager: KeyboardController,
        isDebugEnabled: Boolean,
        supportsMultipleDirection: Boolean,
        offsetAnimator: ImeActionHandler
    ): Boolean {
        val keyEventType = keyEventType(event)

        if (keyEventType == KeyEventKind.Down) {
            // isSoftKeyboardEvent screens out soft keyboard input, so only real key presses leave
            // touch mode; the base preview handling runs in every case.
            if (event.isFromSource(InputDevice.SOURCE_KEYBOARD) && !event.isSoftKeyboardEvent) {
                layoutCoordinatesWrapper.isInTouchMode.value = false
            }
        }

        return super.onPreviewKeyEvent(event, focusable, focusableLayoutState, layoutCoordinatesWrapper, visibleBoundsChecker, debugOverlayManager, isDebugEnabled, supportsMultipleDirection, offsetAnimator)
    }

    override fun onKeyEvent(
        event: KeyEvent,
        focusable: EditableState,
        focusableLayoutState: SelectionState,
        keyEventManager: FocusMover,
        debugOverlayManager: KeyboardController
    ): Boolean {
        val superResult = super.onKeyEvent(event, focusable, focusableLayoutState, keyEventManager, debugOverlayManager)
        // With default handling on, the base result is returned as is, even when false, and no
        // DPad navigation happens.
        if (InputFlags.defaultKeyHandling) return superResult
        // An event the base handler consumed is not also used to move focus.
        if (superResult) return true
        // Directional navigation only for physical DPad devices.
        val hardwareKeyboardEvent = event.device
        // A null device also returns here, because the safe call yields null, which is not equal
        // to true.
        if (hardwareKeyboardEvent?.supportsSource(InputDevice.SOURCE_DPAD) != true) return false
        if (hardwareKeyboardEvent.isVirtual) return false
        // Only key-down events move the focus.
        if (keyEventType(event) != KeyEventKind.Down) return false
        return when {
            // Events whose source is exactly the keyboard are never used for navigation, even when
            // the device also reports DPad support.
            event.source == InputDevice.SOURCE_KEYBOARD -> false
            // The result of moveFocus is returned, so a move that fails leaves the event
            // unconsumed.
            matchesKeyCode(KeyEvent.KEYCODE_DPAD_UP, event) -> keyEventManager.moveFocus(FocusDirection.Up)
            matchesKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, event) -> keyEventManager.moveFocus(FocusDirection.Down)
            matchesKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, event) -> keyEventManager.moveFocus(FocusDirection.Left)
            matchesKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, event) -> keyEventManager.moveFocus(FocusDirection.Right)
            // Center press shows the keyboard.
            matchesKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, event) -> {
                debugOverlayManager.show()
                true
            }
            else -> false
        }
    }
}
