/*
 * Holds a composable lambda that renders a toolbar titled with the postbox title string, kept as a
 * single shared instance.
 */
package de.talvovio.meincongstar.features.postbox.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

internal object ComposableSingletons {

    /**
     * Toolbar showing the postbox title
     */
    @JvmStatic
    val titleToolbarLambda: @Composable () -> Unit = {
        Toolbar(
            title = stringResource(id = R.string.postbox_title),
        )
    }
}
