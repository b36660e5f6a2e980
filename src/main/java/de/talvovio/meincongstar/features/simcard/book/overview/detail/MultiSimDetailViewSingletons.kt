/*
 * Holds one shared composable lambda that draws the toolbar titled with the multi-SIM details
 * string resource, so every caller reuses the same instance.
 */
package de.talvovio.meincongstar.features.simcard.book.overview.detail

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar as ToolbarWithTitleRes

internal object MultiSimDetailViewSingletons {
    val multiSimDetailViewLambda: @Composable () -> Unit = {
        ToolbarWithTitleRes(R.string.book_multisim_details_title)
    }
}
