/*
 * Groups a contract's links as sixteen nullable LinkDto properties, all defaulting to null, so the
 * class can be built with any subset of links and callers must null-check each one before use.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.link.LinkDto

/**
 * The AndroidX Keep annotation stops code shrinking from removing or renaming this class and its
 * members, so lookups that match these property names still find them.
 */
@Keep
data class ContractLinksDto(
    val contractProlongation: LinkDto? = null,
    val devicePurchase: LinkDto? = null,
    val thirdPartyLock: LinkDto? = null,
    val mgm: LinkDto? = null,
    val orderStatus: LinkDto? = null,
    val partnerCard: LinkDto? = null,
    val kekSettings: LinkDto? = null,
    val pwResetWebviewContent: LinkDto? = null,
    val fixedFaq: LinkDto? = null,
    val offers: LinkDto? = null,
    val retryMnpIn: LinkDto? = null,
    val offersWebviewContent: LinkDto? = null,
    val fixedProductChangeWebviewContent: LinkDto? = null,
    val cancelContractTerminationWebviewContent: LinkDto? = null,
    val manageDevicesWebviewContent: LinkDto? = null,
    val contractTerminationWebviewContent: LinkDto? = null,
)
