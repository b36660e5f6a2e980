package de.talvovio.meincongstar.features.simcard.book.success

import android.content.Context
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.mapState
import obfuscated.ExternalLink
import obfuscated.LinkTrackingInfo
import obfuscated.dq5
import obfuscated.gq5
import obfuscated.sanitize

internal class BookSimCardSuccessViewModel @gq5 constructor(
    val navController: de.talvovio.libs.navigation.NavController,
    val linkHandler: LinkHandler,
    selectedContractRepository: SelectedContractRepository
) : dq5() {

    /**
     * Yields null when no contract is selected or it has no details, and follows changes to the
     * selected contract.
     */
    val devicePurchaseUrl = mapState(
        { contract -> contract?.contractDetails?.devicePurchaseUrl },
        selectedContractRepository.selectedContract()
    )

    suspend fun openLink(
        externalLink: ExternalLink,
        context: Context
    ) {
        // A link with no URL is tracked under the sanitized empty string rather than failing.
        linkHandler.launchLinkInCustomTab(
            externalLink,
            context,
            LinkTrackingInfo(externalLink.link.orEmpty().sanitize(), "endgeraete_zubuchen")
        )
    }
}
