/*
 * View model for the booking success screen: it exposes the selected contract's device purchase
 * url as state mapped from the contract repository, and opens external links through the link
 * handler.
 */
package de.talvovio.meincongstar.features.simcard.book.success

import android.content.Context
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.FlowUtils.mapState
import obfuscated.ExternalLink
import androidx.lifecycle.ViewModel
import javax.inject.Inject

internal class BookSimCardSuccessViewModel @Inject constructor(
    val navController: de.talvovio.libs.navigation.NavController,
    val linkHandler: LinkHandler,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {

    /**
     * Becomes null whenever the contract, its links or the device purchase entry is null, because
     * of the safe calls.
     */
    val devicePurchaseUrl = mapState(
        { contract -> contract?.links?.devicePurchase?.url },
        selectedContractRepository.observeContract()
    )

    suspend fun openLink(
        externalLink: ExternalLink,
        context: Context
    ) {
        // The link's first url opens in a custom tab.
        linkHandler.launchLinkInCustomTab(
            null,
            context,
            externalLink
        )
    }
}
