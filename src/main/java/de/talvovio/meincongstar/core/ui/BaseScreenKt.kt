package de.talvovio.meincongstar.core.ui

import androidx.compose.runtime.staticCompositionLocalOf
import obfuscated.NavScreen

/**
 * Reading this without an enclosing provider fails at once, so each screen must provide its
 * Screen.
 */
val LocalScreen = staticCompositionLocalOf<NavScreen> {
    error("No Screen defined")
}
