package de.talvovio.meincongstar.core.ui

import androidx.compose.runtime.staticCompositionLocalOf
import obfuscated.Debouncer

/**
 * The click debouncer of the fair theme's tree (FairThemeContainer provides one); outside it each
 * lookup gets a new one.
 */
val ComposeMainThemeVariableProvider = staticCompositionLocalOf { Debouncer() }
