package de.talvovio.meincongstar.features.helpandservice.privacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

/**
 * Composable lambdas used by the privacy view.
 */
internal object ComposableSingletonsPrivacyViewKt {
  /**
   * Toolbar showing the privacy title.
   */
  @JvmField
  internal val privacyToolbar: @Composable () -> Unit = {
    Toolbar(
      title = stringResource(R.string.privacy_title)
    )
  }
}
