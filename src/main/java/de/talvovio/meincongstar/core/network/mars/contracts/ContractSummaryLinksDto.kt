/*
 * Holds optional contract-summary links, each pairing an optional URL with a flag for whether a
 * web token is needed.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep

/**
 * Every link defaults to null, so absent links need no argument.
 */
@Keep
data class ContractSummaryLinksDto(
    val mgm: ContractSummaryLinkDto? = null,
    val orderStatus: ContractSummaryLinkDto? = null,
    val orderStatusWebviewContent: ContractSummaryLinkDto? = null,
    val pwResetWebviewContent: ContractSummaryLinkDto? = null,
    val unlockSimCard: ContractSummaryLinkDto? = null,
    val retryMnpIn: ContractSummaryLinkDto? = null,
) {
    /**
     * requiresWebtoken defaults to false when not given.
     */
    @Keep
    data class ContractSummaryLinkDto(
        val url: String? = null,
        val requiresWebtoken: Boolean = false
    )
}
