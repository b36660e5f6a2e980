/*
 * Keeps one composable lambda that renders the toolbar with the multi-SIM termination title,
 * shared by every call site.
 */
package de.talvovio.meincongstar.features.simcard.manage

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

internal object ConfirmMultiSimTerminationViewSingletons {
    val confirmMultiSimTerminationLambda: @Composable () -> Unit = {
        Toolbar(R.string.confirm_multisim_termination_title)
    }
}
