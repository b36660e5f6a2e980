package de.talvovio.meincongstar.core.ui

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without an enclosing provider fails at once, so each screen must provide its
 * Screen.
 */
val LocalScreen = staticCompositionLocalOf<Screen> {
    error("No Screen defined")
}
