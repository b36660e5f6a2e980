@file:ClassMarker

package obfuscated

import androidx.compose.ui.focus.u

/**
 * Exceptions are only logged, so a failed focus request never reaches the caller.
 */
suspend fun u.requestFocusRetrying() {
    try {
        var i = 0
        // Wait up to 20 frames for a.c to become non-zero before requesting focus.
        while (a.c == 0 && i < 20) {
            i++
            MainThreadDispatcher.awaitFrame()
        }

        // If a.c is still zero after 20 frames, it gives up silently.
        if (a.c != 0) {
            u.d(this)
        }
    } catch (e: Exception) {
        AppLogger.e(e, "Non fatal Exception when trying to request focus")
    }
}
