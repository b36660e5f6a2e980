package de.talvovio.meincongstar.core.ui.components

import androidx.compose.ui.focus.FocusRequester
import obfuscated.Logger

/**
 * Moves focus to this requester's node; a requester that is not attached (yet) to any node throws,
 * and that is logged instead of passed on.
 */
fun FocusRequester.requestFocusSafely() {
    try {
        requestFocus()
    } catch (e: IllegalStateException) {
        Logger.error(e)
    }
}
