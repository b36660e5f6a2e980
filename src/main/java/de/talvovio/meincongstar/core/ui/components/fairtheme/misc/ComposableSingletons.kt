package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds composable lambda instances shared by the composables of this package.
 */
internal object ComposableSingletons {

    /**
     * Empty composable content used by the bottom sheet.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Default skeleton that draws [DefaultSkeleton] with the given modifier.
     */
    val defaultSkeleton: @Composable (Modifier) -> Unit = { DefaultSkeleton(it) }
}
