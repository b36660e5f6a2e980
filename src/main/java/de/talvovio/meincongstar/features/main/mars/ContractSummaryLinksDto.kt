/*
 * Holds optional contract links, each with a URL and whether opening it needs a webtoken.
 */
package de.talvovio.meincongstar.features.main.mars

data class ContractSummaryLinksDto(
    val mgm: ContractSummaryLinkDto? = null,
    val orderStatus: ContractSummaryLinkDto? = null,
    val unlockSimCard: ContractSummaryLinkDto? = null
) {
    data class ContractSummaryLinkDto(
        val url: String? = null,
        val requiresWebtoken: Boolean = false
    )
}
