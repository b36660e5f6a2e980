/*
 * Keeps one composable lambda that renders the toolbar titled with the manage SIM string resource,
 * for reuse across compositions.
 */
package de.talvovio.meincongstar.features.simcard.manage

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar as ToolbarWithTitleRes

internal object ManageSimCardViewSingletons {
    val manageSimCardLambda: @Composable () -> Unit = {
        ToolbarWithTitleRes(R.string.manage_sim_title)
    }
}
