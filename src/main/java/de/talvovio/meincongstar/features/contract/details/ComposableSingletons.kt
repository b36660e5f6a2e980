/*
 * Holds two fixed composable lambdas: one renders the contract details screen, the other its
 * toolbar.
 */
package de.talvovio.meincongstar.features.contract.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

object ComposableSingletons {
    val screenLambda: @Composable () -> Unit = {
        FairContractDetailsView()
    }
    /**
     * Resolves the title from string resources at composition time.
     */
    val viewLambda: @Composable () -> Unit = {
        Toolbar(title = stringResource(R.string.contract_details_card_toolbar_title))
    }
}
