package de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar

import androidx.compose.runtime.Composable
import obfuscated.ae4

/**
 * Empty composable content.
 */
internal val ToolbarComposableLambda: @Composable ae4.() -> Unit = {}
