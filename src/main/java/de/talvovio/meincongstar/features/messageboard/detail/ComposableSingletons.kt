/*
 * Holds two fixed composable lambdas, one drawing a Toolbar and one calling Skeleton, so callers
 * reuse the same instances.
 */
package de.talvovio.meincongstar.features.messageboard.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

internal object ComposableSingletons {
  /**
   * Title comes from R.string.empty with the plain default style.
   */
  internal val toolbarLambda: @Composable () -> Unit = {
    Toolbar(
      title = stringResource(R.string.empty),
      style = ToolbarStyle.defaults.plain
    )
  }

  internal val skeletonLambda: @Composable () -> Unit = {
    Skeleton()
  }
}
