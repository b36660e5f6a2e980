/*
 * Holds the optional links used by contract features, one property per destination.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link

/**
 * Every property defaults to null, so callers pass only the links they have. Because this is a
 * data class, equality and copy cover all eighteen links.
 */
data class ContractLinks(
    val orderStatusWebviewContent: Link? = null,
    val pwResetWebviewContent: Link? = null,
    val fixedFaq: Link? = null,
    val unlockSimCard: Link? = null,
    val contractProlongation: Link? = null,
    val devicePurchase: Link? = null,
    val thirdPartyLock: Link? = null,
    val mgm: Link? = null,
    val orderStatus: Link? = null,
    val partnerCard: Link? = null,
    val kekSettings: Link? = null,
    val offers: Link? = null,
    val retryMnpIn: Link? = null,
    val offersWebviewContent: Link? = null,
    val cancelContractTerminationWebviewContent: Link? = null,
    val fixedProductChangeWebviewContent: Link? = null,
    val manageDevicesWebviewContent: Link? = null,
    val contractTerminationWebviewContent: Link? = null,
)
