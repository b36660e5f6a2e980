/*
 * Holds two composable lambdas as shared single values. One draws the toolbar titled with the SIM
 * card string. The other, for a lazy grid item, renders the multi-SIM explanation as HTML in the
 * body style and on-surface color.
 */
package de.talvovio.meincongstar.features.simcard.overview_list

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar as FairToolbar
import de.talvovio.meincongstar.core.util.html.Html as HtmlText

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        FairToolbar(R.string.sim_card_title)
    }

    /**
     * The test tag lets UI tests find this hint inside the grid.
     */
    val lambda2: @Composable LazyGridItemScope.() -> Unit = {
        HtmlText(
            text = stringResource(id = R.string.sim_card_tile_multisim_explanation),
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
            modifier = Modifier.testTag("multisim overview hint")
        )
    }
}
