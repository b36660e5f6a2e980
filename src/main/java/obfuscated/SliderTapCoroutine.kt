/*
 * Dispatches a drag of zero distance, so a drag runs without moving the position.
 */
package obfuscated

import androidx.compose.foundation.gestures.DragScope

suspend fun DragScope.sliderTapCoroutine() {
    dragBy(0f)
}
