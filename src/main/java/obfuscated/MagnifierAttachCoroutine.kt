package obfuscated

import androidx.compose.foundation.MagnifierNode
import androidx.compose.runtime.withFrameMillis

/**
 * Loops until cancelled; each draw signal leads to at most one refresh.
 */
internal suspend fun MagnifierNode.runMagnifierUpdates(): Nothing {
    drawSignalChannel?.receive()
    while (true) {
        // Signals that arrive while no magnifier exists are consumed without effect.
        if (magnifier != null) {
            // Waits for the next frame before refreshing the magnifier content
            withFrameMillis { }
            magnifier?.updateContent()
        }
        drawSignalChannel?.receive()
    }
}
