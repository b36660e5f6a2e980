/*
 * Actions the teaser UI sends its ViewModel: dismiss the dialog, open SIM management, or open a
 * described order status link.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.teaser

import de.talvovio.meincongstar.core.domain.Link

sealed class ContractDetailsTeaserEvent {
    data object Dismiss : ContractDetailsTeaserEvent()

    data object OpenSimCardManagement : ContractDetailsTeaserEvent()
    data class OpenOrderStatusLink(val link: Link, val description: String) :
        ContractDetailsTeaserEvent()
}
