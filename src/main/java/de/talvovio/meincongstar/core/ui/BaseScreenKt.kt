package de.talvovio.meincongstar.core.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import obfuscated.NavScreen

/**
 * Reading this without an enclosing provider fails at once, so each screen must provide its
 * Screen.
 */
val LocalScreen = staticCompositionLocalOf<NavScreen> {
    error("No Screen defined")
}

/**
 * The screen's view model of this type, from its back stack entry's store (the one the screen's
 * own createViewModel uses).
 */
inline fun <reified VM : ViewModel> NavScreen.viewModels(): Lazy<VM> =
    (this as? BaseScreen)?.createViewModel(VM::class) ?: (this as AbstractScreen).createViewModel(VM::class)
