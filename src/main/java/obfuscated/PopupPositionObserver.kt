/*
 * Keeps a popup aligned with its anchor while the coroutine stays active. Once per animation
 * frame, it rereads the anchor's screen location into windowLocation and calls updatePosition only
 * when either coordinate changed.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.observePopupPosition(popupLayout: PopupLayout) {
    while (isActive) {
        withInfiniteAnimationFrameNanos(PopupDispatchers.frameCallback)
        // Copy the old coordinates first, because getLocationOnScreen overwrites this same array.
        val oldX = popupLayout.windowLocation[0]
        val oldY = popupLayout.windowLocation[1]
        popupLayout.anchorView.getLocationOnScreen(popupLayout.windowLocation)
        if (oldX != popupLayout.windowLocation[0] || oldY != popupLayout.windowLocation[1]) {
            popupLayout.updatePosition()
        }
    }
}
