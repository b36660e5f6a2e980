/*
 * Holds one composable lambda that passes its Modifier straight to MessageBoardSkeleton.
 */
package de.talvovio.meincongstar.features.messageboard.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletons {
  internal val lambda: @Composable (Modifier) -> Unit = {
    MessageBoardSkeleton(it)
  }
}
